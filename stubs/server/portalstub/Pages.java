/*
 * Stand-in portal server: the simple HTML pages its data points at (application pages, banners,
 * announcements, matter guides) and the online-declaration form, which creates an application
 * for the user whose token the app hands to the page (h5call.getCurrentUserToken) and then
 * navigates to successjump.html?flowinsid=<id>, as the app expects.
 */
package portalstub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import static portalstub.PortalServer.str;

final class Pages {

    private Pages() {
    }

    static String page(PortalServer s, String rawPath, String query, byte[] body) {
        String path = PortalServer.decode(rawPath);
        JsonObject q = new JsonObject();
        PortalServer.parseForm(query, q);
        PortalServer.parseForm(new String(body, StandardCharsets.UTF_8), q);
        synchronized (s) {
            if (path.endsWith("/apply/submit")) return submit(s, q);
            if (path.endsWith("/index_all.html")) {
                // the courier-tracking site: what is known of the waybill (the EMS mail of approved applications)
                String no = str(q, "postid");
                String state = "暂无物流信息";
                for (JsonObject w : s.list("waybills")) if (no.equals(str(w, "waybill_number"))) state = str(w, "waybill_state");
                return html("快递查询", "<p>" + esc(str(q, "type")) + " " + esc(no) + "</p><p>" + esc(state) + "</p>");
            }
            if (path.endsWith("successjump.html")) return html("提交成功", "<p>申请已提交，办件编号 " + esc(str(q, "flowinsid")) + "</p>");
            if (path.contains("/apply/form")) return form(s, q);
            if (path.contains("/apply/")) return applyIndex(s);
            if (path.contains("/page/att/")) {
                for (JsonObject f : s.list("attachments")) {
                    if (path.endsWith("/" + str(f, "attach_id") + ".html")) return html(str(f, "real_name"), "<p>" + esc(str(f, "size")) + " 字节</p>");
                }
            }
            if (path.contains("/app/matter/")) return matterPage(s, path.replaceAll(".*/", ""), str(q, "itemGuId"));
            String title = titleOf(s.data, s.baseUrl() + path);
            return html(title.isEmpty() ? "辽宁政务服务" : title,
                    "<p>" + esc(title) + "</p>");
        }
    }

    /** The title the data gives the page at this URL (application, banner, announcement, news ...). */
    private static String titleOf(com.google.gson.JsonElement e, String url) {
        if (e.isJsonArray()) {
            for (com.google.gson.JsonElement x : e.getAsJsonArray()) {
                String t = titleOf(x, url);
                if (!t.isEmpty()) return t;
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String u : new String[]{"applicationUrl", "indexUrl", "url", "appMobileUrl"}) {
                if (!url.equals(str(o, u))) continue;
                for (String t : new String[]{"applicationName", "title", "appName"}) if (!str(o, t).isEmpty()) return str(o, t);
            }
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> en : o.entrySet()) {
                String t = titleOf(en.getValue(), url);
                if (!t.isEmpty()) return t;
            }
        }
        return "";
    }

    /** A section of a matter guide (申请材料, 收费情况 ...), at …/app/matter/{section}?itemGuId=. */
    private static String matterPage(PortalServer s, String section, String guid) {
        JsonObject m = Gateway.matter(s, guid);
        String title = str(s.data.getAsJsonObject("matterPages"), section);
        if (m == null) return html(title, "<p>未找到该事项</p>");
        StringBuilder sb = new StringBuilder("<h2>" + esc(str(m, "ql_name")) + "</h2>");
        if (section.equals("ywfile")) {
            sb.append("<ol>");
            for (JsonObject x : Gateway.jsonList(m.getAsJsonArray("materials"))) {
                sb.append("<li>").append(esc(str(x, "name_cn"))).append("1".equals(str(x, "required")) ? "（必要）" : "").append("</li>");
            }
            sb.append("</ol>");
        } else if (section.equals("ChargeItem")) {
            sb.append("<p>").append("0".equals(str(m, "charge_flag")) ? "不收费" : "收费").append("</p>");
        } else if (section.equals("approval")) {
            sb.append("<p>").append(esc(str(m, "sljg"))).append("</p>");
        } else if (section.equals("Question")) {
            sb.append("<p>咨询电话：").append(esc(str(m, "link_tel"))).append("</p>");
        } else {
            sb.append("<p>无中介服务</p>");
        }
        return html(title, sb.toString());
    }

    private static String applyIndex(PortalServer s) {
        StringBuilder sb = new StringBuilder("<ul>");
        for (JsonObject m : s.content("matters")) {
            sb.append("<li><a href=\"").append(s.baseUrl()).append("/page/apply/form.html?itemCode=")
                    .append(esc(str(m, "item_code"))).append("\">").append(esc(str(m, "ql_name"))).append("</a></li>");
        }
        return html("在线申报", sb.append("</ul>").toString());
    }

    /** The declaration form of a matter (itemCode=), or of an application (flowinsid=; operate=readpage: read only). */
    private static String form(PortalServer s, JsonObject q) {
        JsonObject app = null;
        for (JsonObject a : s.list("applications")) if (str(a, "insId").equals(str(q, "flowinsid"))) app = a;
        String code = app == null ? str(q, "itemCode") : str(app, "item_code");
        JsonObject m = Gateway.matter(s, code);
        String name = m == null ? "" : str(m, "ql_name");
        String applicant = app == null ? "" : str(app, "applyerName");
        if (app != null && "readpage".equals(str(q, "operate"))) {
            return html("申请表 " + name, "<p>办件编号 " + esc(str(app, "projectNo")) + "</p><p>申请人 " + esc(applicant)
                    + "</p><p>申请时间 " + esc(str(app, "applyDate")) + "</p>");
        }
        return html("在线申报 " + name,
                "<form method=\"post\" action=\"" + s.baseUrl() + "/page/apply/submit\">"
                        + "<input type=\"hidden\" name=\"itemCode\" value=\"" + esc(code) + "\">"
                        + "<input type=\"hidden\" name=\"flowinsid\" value=\"" + esc(app == null ? "" : str(app, "insId")) + "\">"
                        + "<input type=\"hidden\" id=\"token\" name=\"token\" value=\"\">"
                        + "<input type=\"hidden\" id=\"agent\" name=\"agent\" value=\"\">"
                        + "<p>申请人 <input name=\"applicant\" id=\"applicant\" value=\"" + esc(applicant) + "\"></p>"
                        + "<p><button type=\"submit\" id=\"submit\">提交申请</button></p></form>"
                        + "<script>function setToken(t){document.getElementById('token').value=t;}"
                        + "function setAgent(v){document.getElementById('agent').value=v.split('|').pop();}"
                        + "if(window.h5call){window.h5call.getCurrentUserToken('setToken');window.h5call.getLoginUserInfo('setAgent');}</script>");
    }

    /** Creates the application (or resubmits a draft / a correction) for the token's user, then jumps to successjump.html. */
    private static String submit(PortalServer s, JsonObject q) {
        PortalServer.Account u = s.tokens.get(str(q, "token"));
        if (u == null) return html("未登录", "<p>请先登录后再申报</p>");
        String applicant = str(q, "applicant").isEmpty() ? str(u.profile, "TRUENAME") : str(q, "applicant");
        JsonObject a = null;
        for (JsonObject x : s.list("applications")) {
            if (!str(q, "flowinsid").isEmpty() && str(x, "insId").equals(str(q, "flowinsid")) && u.userId.equals(str(x, "userId"))) a = x;
        }
        if (a != null) {
            String st = str(a, "handleState");
            if (!st.equals("A0000") && !st.equals("A0150")) return html("无法修改", "<p>当前事项暂时无法修改</p>");
            a.addProperty("applyerName", applicant);
            Gateway.changeState(s, a, st.equals("A0000") ? "A0100" : "A0160", "");
        } else {
            JsonObject m = Gateway.matter(s, str(q, "itemCode"));
            if (m == null) return html("事项不存在", "<p>未找到该事项</p>");
            String agent = u.agents.isEmpty() ? "" : str(u.agents.get(0), "id");
            for (JsonObject ag : u.agents) if (str(ag, "id").equals(str(q, "agent"))) agent = str(ag, "id");
            a = Gateway.newApplication(s, u, agent, m, applicant, true);
        }
        String jump = s.baseUrl() + "/page/apply/successjump.html?flowinsid=" + str(a, "insId");
        return html("提交成功", "<p>办件编号 " + esc(str(a, "projectNo")) + "</p><script>location.href='" + jump + "';</script>");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
