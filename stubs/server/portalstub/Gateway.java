/*
 * Stand-in portal server: the gateway services (POST .../app/s/, body = the Base64 envelope),
 * one small handler per "service/method". A handler returns the result (an object becomes its
 * JSON text, a String goes as it is) or throws Fail(code, msg).
 */
package portalstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import static portalstub.PortalServer.Account;
import static portalstub.PortalServer.Call;
import static portalstub.PortalServer.Fail;
import static portalstub.PortalServer.arr;
import static portalstub.PortalServer.now;
import static portalstub.PortalServer.o;
import static portalstub.PortalServer.page;
import static portalstub.PortalServer.pick;
import static portalstub.PortalServer.str;

final class Gateway {

    private Gateway() {
    }

    static void register(PortalServer s) {
        java.util.Map<String, Function<Call, Object>> g = s.gateway;

        // ---- start-up: device report, usage times, page errors, version
        g.put("run/count", c -> log(c, "devices", "areaCode", "phoneId", "phoneType", "system", "ip"));
        g.put("apptime/runtime", c -> log(c, "appTimes", "areaCode", "phoneType", "applicationName", "applicationTime"));
        g.put("exception/insert", c -> log(c, "pageErrors", "areaCode", "phone", "phoneType", "sysversion", "system", "applicationName", "exception"));
        g.put("check/version", c -> s.data.getAsJsonObject("version"));

        // ---- accounts and SMS
        g.put("sys/sms", c -> {
            s.sendSms(c.need("mobile", "手机号"), c.s("type"));
            return "";
        });
        g.put("check/sms", c -> {
            String mobile = c.need("mobile", "手机号");
            if (!s.smsOk(mobile, c.need("sms", "验证码"))) throw new Fail("9999", "验证码错误或已失效");
            s.list("verifiedMobiles").add(o("mobile", mobile, "time", System.currentTimeMillis()));
            return "true";
        });
        g.put("check/param", c -> {
            String field = c.need("field", "校验字段");
            return String.valueOf(!s.taken(c.s("score"), field, c.need("value", "校验值")));
        });
        g.put("check/comp", c -> {
            String name = c.need("name", "机构名称");
            String code = c.need("code", "统一社会信用代码");
            for (JsonObject e : s.content("enterprises")) {
                if (code.equalsIgnoreCase(str(e, "code"))) return String.valueOf(name.equals(str(e, "name")));
            }
            return "false";
        });
        g.put("check/userphone", c -> {
            Account a = s.findAccount(c.s("score"), c.need("username", "用户名"));
            if (a == null || !phones(a).contains(c.need("phone", "手机号"))) throw new Fail("9999", "用户名与手机号不匹配");
            return "";
        });
        g.put("user/register", c -> register(s, c));
        g.put("user/loginnp", c -> {
            String score = c.s("score").isEmpty() ? "1" : c.s("score");
            Account a = s.findAccount(score, c.need("username", "账号"));
            if (a == null || !a.password.equalsIgnoreCase(c.need("password", "密码"))) throw new Fail("9999", "用户名或密码错误");
            if ("2".equals(score) && a.agents.isEmpty()) throw new Fail("9999", "该法人账号没有经办人");
            a.profile.addProperty("LASTLOGINIP", "127.0.0.1");
            if (!c.s("uuid").isEmpty()) s.list("loginDevices").add(o("userId", a.userId, "uuid", c.s("uuid"), "time", now()));
            return s.loginBean(a, s.issueToken(a));
        });
        g.put("user/resetPwd", c -> {
            String mobile = c.need("mobile", "手机号");
            if (!s.smsOk(mobile, c.need("code", "验证码"))) throw new Fail("9999", "验证码错误或已失效");
            Account a = s.findAccount(c.s("score"), c.need("userName", "用户名"));
            if (a == null || !phones(a).contains(mobile)) throw new Fail("9999", "用户名与手机号不匹配");
            a.password = c.need("password", "密码");
            s.tokens.values().removeIf(x -> x == a);
            s.sms.remove(mobile);
            return "";
        });

        // ---- home and service tabs
        g.put("home/query", c -> {
            String area = area(c);
            JsonObject home = new JsonObject();
            home.add("carouselMaps", arr(inArea(s.content("carouselMaps"), area)));
            home.add("announcements", arr(inArea(s.content("announcements"), area)));
            List<JsonObject> apps = inArea(s.content("applications"), area);
            List<JsonObject> rec = new ArrayList<>();
            for (JsonObject a : apps) if ("1".equals(str(a, "recommended"))) rec.add(a);
            home.add("recommendedApps", arr(rec));
            home.add("applications", arr(page(apps, c.pageNo(), c.pageSize())));
            if (apps.isEmpty() && home.getAsJsonArray("carouselMaps").size() + home.getAsJsonArray("announcements").size() == 0) {
                throw new Fail("0101", "该地区暂无数据");
            }
            Account u = c.user();
            home.add("subscriotionApps", arr(u == null ? new ArrayList<>() : subs(s, c, u, area)));
            return home;
        });
        // The province / city / county tree of the city picker.
        g.put("area/query", c -> s.data.get("areas"));
        g.put("home/queryAllApplication", c -> {
            // "All": every application of the area; the paging keys the service tab sends are not applied.
            Account u = c.user();
            List<JsonObject> mine = u == null ? new ArrayList<>() : subs(s, c, u, null);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : inArea(s.content("applications"), area(c))) {
                JsonObject b = a.deepCopy();
                boolean sub = false;
                for (JsonObject m : mine) sub |= str(m, "alias").equals(str(a, "alias"));
                b.addProperty("status", sub ? "1" : "0");
                out.add(b);
            }
            return out;
        });
        g.put("subscriptionsel/subsel", c -> {
            Account u = c.user();
            String area = c.s("areacode").isEmpty() ? c.s("areaCode") : c.s("areacode");
            List<JsonObject> l = u == null ? new ArrayList<>() : subs(s, c, u, area.isEmpty() ? null : area);
            if (l.isEmpty()) throw new Fail("0101", "暂无订阅");
            return l;
        });
        g.put("subscriptionInfo/save", c -> {
            Account u = c.needUser();
            String alias = c.need("alias", "应用");
            for (JsonObject m : subs(s, c, u, null)) if (alias.equals(str(m, "alias"))) throw new Fail("9999", "已订阅该服务");
            JsonObject r = o("id", s.nextId(), "userId", u.userId, "agent", c.agent(u), "alias", alias,
                    "areaCode", c.s("areaCode"), "application_name", c.s("applyName"), "application_url", c.s("url"),
                    "application_img", c.s("imgUrl"), "createTime", now());
            s.list("subscriptions").add(r);
            return r;
        });
        g.put("subscriptiondel/del", c -> {
            Account u = c.needUser();
            String alias = c.need("alias", "应用");
            String agent = c.agent(u);
            if (!s.list("subscriptions").removeIf(m -> u.userId.equals(str(m, "userId")) && agent.equals(str(m, "agent"))
                    && alias.equals(str(m, "alias")))) throw new Fail("9999", "未订阅该服务");
            return "";
        });

        // ---- collections of pages (WebView star)
        g.put("collectionInfo/check", c -> String.valueOf(findColl(s, c.needUser(), c.need("url", "地址")) != null));
        g.put("collectionInfo/save", c -> {
            Account u = c.needUser();
            String url = c.need("url", "地址");
            if (findColl(s, u, url) != null) throw new Fail("9999", "已收藏");
            JsonObject r = o("id", s.nextId(), "userId", u.userId, "url", url, "original", c.s("original"), "createTime", now());
            s.list("pageCollections").add(r);
            return r;
        });
        g.put("collectionInfo/delete", c -> {
            JsonObject r = findColl(s, c.needUser(), c.need("url", "地址"));
            if (r == null) throw new Fail("9999", "未收藏");
            s.list("pageCollections").remove(r);
            return "";
        });

        // ---- matters
        g.put("matter/detail", c -> {
            JsonObject m = matter(s, c.need("id", "事项编码"));
            if (m == null) throw new Fail("9999", "未找到该事项");
            return o("dept", o("promise", str(m, "promise_day") + "个工作日"));
        });
        g.put("matter/find", c -> {
            String q = c.s("qlName").trim();
            String area = c.s("areaCode").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.content("matters")) {
                if (!q.isEmpty() && !str(m, "ql_name").contains(q)) continue;
                // a matter is handled in its own area and in the areas under it (210000 → 210200 → 210202)
                if (!area.isEmpty() && !area.startsWith(str(m, "areaCode").replaceAll("(00)+$", ""))) continue;
                out.add(o("idorg", str(m, "idorg"), "idorgName", groupName(s, str(m, "idorg")), "itemguid", str(m, "ITEMGUID"),
                        "qlKind", str(m, "ql_kind"), "qlKindName", kindName(s, str(m, "ql_kind")), "qlName", str(m, "ql_name"),
                        "createDate", str(m, "create_date"), "children", str(m, "item_code")));
            }
            return out;
        });

        // ---- applications (办件) and their states
        g.put("item/itemfindself", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : apps(s, c, c.needUser())) {
                if (!c.s("insState").isEmpty() && !c.s("insState").equals(str(a, "handleState"))) continue;
                out.add(pick(a, "id", "rowGuid", "applyDate", "applyerName", "applyerPageCode", "areaNum", "taskName",
                        "projectNo", "itemNameYw", "orgName", "handleState", "contactCode", "validityFlag"));
            }
            return page(out, c.pageNo(), c.pageSize());
        });
        g.put("hz/itemList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : apps(s, c, c.needUser())) {
                String st = c.s("acceptStatus");
                if (st.isEmpty() || st.equals(str(a, "handleState")) || st.equals(str(a, "insState"))) out.add(record(a));
            }
            return page(out, c.pageNo(), c.pageSize());
        });
        g.put("hz/itemdetils", c -> {
            JsonArray one = new JsonArray();
            one.add(record(app(s, c, "ProjectNo")));
            return one;
        });
        g.put("hz/itemDetailed", c -> record(app(s, c, "insId")));
        g.put("hz/removeItem", c -> {
            JsonObject a = app(s, c, "insId");
            if (!"A0000".equals(str(a, "handleState"))) throw new Fail("9999", "只能删除未提交的申请");
            s.list("applications").remove(a);
            return "";
        });
        g.put("hz/cancelItem", c -> {
            JsonObject a = app(s, c, "insId");
            if (!"A0100".equals(str(a, "handleState"))) throw new Fail("9999", "当前状态不能撤回");
            changeState(s, a, "A0000", "");
            return "";
        });
        g.put("hz/viewreason", c -> {
            JsonObject a = app(s, c, "insId");
            return o("reject_reason", str(a, "reason"));
        });
        g.put("hz/groupupd", c -> {
            JsonObject a = null;
            for (JsonObject x : apps(s, c, c.needUser())) if (c.need("runnumber", "办件编号").equals(str(x, "projectNo"))) a = x;
            if (a == null) throw new Fail("9999", "未找到该申请");
            JsonObject g2 = group(s, str(a, "department_id"));
            if (g2 != null && "1".equals(str(g2, "reorganized"))) throw new Fail("5010", "机构改革，请到新部门下申请对应事项");
            String st = str(a, "handleState");
            if (st.equals("A0000") || st.equals("A0150")) throw new Fail("5009", "可以修改");
            throw new Fail("9999", "当前事项暂时无法修改");
        });
        g.put("hz/updsupply", c -> {
            JsonObject a = null;
            for (JsonObject x : apps(s, c, c.needUser())) if (c.need("flowinsid", "办件").equals(str(x, "insId"))) a = x;
            if (a == null) throw new Fail("9999", "未找到该申请");
            return s.baseUrl() + "/page/apply/form.html?flowinsid=" + str(a, "insId") + "&flowkey=" + str(a, "processKey");
        });
        g.put("hz/getOffice", c -> {
            JsonObject m = matter(s, c.need("itemCode", "事项编码"));
            if (m == null) throw new Fail("9999", "未找到该事项");
            Account u = c.needUser();
            return o("itemCode", str(m, "item_code"), "itemName", str(m, "ql_name"), "deptId", str(m, "idorg"),
                    "deptName", groupName(s, str(m, "idorg")), "acceptAddress", str(m, "accept_address"),
                    "linkTel", str(m, "link_tel"), "userId", u.userId, "agentId", c.agent(u));
        });
        g.put("hz/logisticsLnfinf", c -> {
            Account u = c.needUser();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : s.list("waybills")) {
                if (u.userId.equals(str(w, "user_id")) && ("".equals(c.agent(u)) || c.agent(u).equals(str(w, "manager_id")))) out.add(w);
            }
            return page(out, c.pageNo(), c.pageSize());
        });

        // ---- consultations, complaints, evaluations, feedback
        g.put("online/save", c -> {
            Account u = c.needUser();
            JsonObject r = letter(s, c, u, "ZX");
            for (String k : new String[]{"applyUsername", "applyIdcard", "applyTelephone", "applyDepartmentName",
                    "applyDepartmentId", "itemCode", "applyProcessName", "applyTitle", "applyContent", "applyEmail", "applyAdress"}) {
                r.addProperty(k, c.s(k));
            }
            if (r.get("applyTitle").getAsString().isEmpty()) throw new Fail("9999", "咨询主题不能为空");
            s.list("consultations").add(r);
            return r;
        });
        g.put("onlineNew/findNew", c -> page(mine(s, c, "consultations"), c.pageNo(), c.pageSize()));
        g.put("onlineNew/detailNew", c -> {
            for (JsonObject r : mine(s, c, "consultations")) if (c.need("id", "编号").equals(str(r, "id"))) return r;
            throw new Fail("9999", "未找到该咨询");
        });
        g.put("complaintInfo/save", c -> {
            Account u = c.needUser();
            JsonObject r = letter(s, c, u, "TS");
            r.addProperty("applyTitle", c.need("title", "投诉主题"));
            r.addProperty("applyContent", c.need("content", "投诉内容"));
            r.addProperty("applyType", c.s("type"));
            r.addProperty("applyDepartmentId", c.s("deptid"));
            r.addProperty("applyDepartmentName", c.s("deptname"));
            r.addProperty("applyRunnumber", c.s("runnumber"));
            r.addProperty("applyAdress", c.s("adress"));
            r.addProperty("applyTelephone", c.s("tel"));
            r.addProperty("applyIdcard", c.s("idcard"));
            r.addProperty("applyUsername", c.s("username"));
            s.list("complaints").add(r);
            return r;
        });
        g.put("complaintInfoNew/querytotalNew", c -> page(mine(s, c, "complaints"), c.pageNo(), c.pageSize()));
        g.put("suggestsave/save", c -> {
            Account u = c.needUser();
            String no = c.need("applyno", "办件编号");
            JsonObject app = null;
            for (JsonObject a : apps(s, c, u)) if (no.equals(str(a, "projectNo"))) app = a;
            if (app == null) throw new Fail("9999", "未找到该办件");
            if ("true".equals(str(app, "is_rated"))) throw new Fail("9999", "该办件已评议");
            JsonObject r = o("id", s.nextId(), "userId", u.userId, "agent", c.agent(u), "applyNo", no,
                    "itemCode", c.s("itemCode"), "itemTitle", c.s("itemTitle"), "applyStatus", c.s("applyStatus"),
                    "content", c.need("content", "评议内容"), "score", c.s("score"), "createdTime", now());
            s.list("evaluations").add(r);
            app.addProperty("is_rated", "true");
            return r;
        });
        g.put("suggestInfo/InfoList", c -> page(mine(s, c, "evaluations"), c.pageNo(), c.pageSize()));
        g.put("feedBackInfo/save", c -> {
            Account u = c.user();
            JsonObject r = o("id", s.nextId(), "userId", u == null ? "" : u.userId, "content", c.need("content", "反馈内容"), "createTime", now());
            s.list("feedback").add(r);
            return r;
        });

        // ---- materials of an application (材料上传); files arrive through REST app/大连/uploadPic
        g.put("file/list", c -> {
            JsonObject a = app(s, c, "insid");
            JsonObject m = matter(s, str(a, "item_code"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject menu : m == null ? new ArrayList<JsonObject>() : jsonList(m.getAsJsonArray("materials"))) {
                JsonArray items = new JsonArray();
                for (JsonObject f : s.list("attachments")) {
                    if (str(a, "insId").equals(str(f, "insid")) && str(menu, "menu_id").equals(str(f, "menu_id"))) {
                        items.add(pick(f, "attach_id", "real_name", "url", "is_example"));
                    }
                }
                // num: the most files of the category ("0": no limit); type: the extensions taken; size: MB per file
                JsonObject x = pick(menu, "menu_id", "name_cn");
                x.addProperty("required", String.valueOf("1".equals(str(menu, "required"))));
                x.addProperty("num", str(menu, "num").isEmpty() ? "0" : str(menu, "num"));
                x.addProperty("type", "doc,docx,xls,xlsx,pdf,jpeg,jpg,png");
                x.addProperty("size", "5");
                x.add("items", items);
                out.add(x);
            }
            return out;
        });
        g.put("file/rename", c -> {
            attachment(s, c).addProperty("real_name", c.need("name", "文件名"));
            return "";
        });
        g.put("file/del", c -> {
            s.list("attachments").remove(attachment(s, c));
            return "";
        });

        // ---- courier records
        g.put("fastmail/insert", c -> {
            Account u = c.needUser();
            JsonObject r = o("id", s.nextId(), "user_id", u.userId, "manager_id", c.s("managerId"),
                    "fastmail_no", c.need("fastmailNo", "快递单号"), "fastmail_GS", c.s("fastmailGS"),
                    "fastmail_company", c.s("fastmailCom"), "creatDate", now());
            s.list("couriers").add(r);
            return r;
        });
        g.put("fastmail/selfastmail", c -> {
            Account u = c.needUser();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : s.list("couriers")) {
                if (u.userId.equals(str(r, "user_id")) && (c.s("managerId").isEmpty() || c.s("managerId").equals(str(r, "manager_id")))) out.add(r);
            }
            return page(out, c.pageNo(), c.pageSize());
        });
    }

    // ------------------------------------------------------------------ helpers

    static Object log(Call c, String kind, String... keys) {
        JsonObject r = pick(c.p, keys);
        r.addProperty("time", now());
        c.srv.list(kind).add(r);
        return "";
    }

    static Object register(PortalServer s, Call c) {
        String score = c.s("score").isEmpty() ? "1" : c.s("score");
        String password = c.need("password", "密码");
        Account a;
        if ("2".equals(score)) {
            String agentPhone = c.need("agentphone", "经办人手机号");
            if (!verified(s, agentPhone)) throw new Fail("9999", "请先验证手机号");
            String code = c.need("code", "统一社会信用代码");
            if (s.taken("2", "profession", code)) throw new Fail("6008", "该统一社会信用代码已注册");
            a = s.newAccount("2", c.need("username", "用户名"), password, c.s("mobile"));
            put(a.profile, "TRUENAME", c.need("truename", "经办人姓名"), "CORPNAME", c.need("corpname", "机构名称"),
                    "PROFESSION", code, "RELPERSON", c.s("relperson"), "IDSFLD_IDSEXT_CREDITTYPE", c.s("credittype"),
                    "IDSFLD_IDSEXT_CREDITID", c.s("creditId"), "IDSFLD_IDSEXT_MOBILE", c.s("IDSEXT_mobile"),
                    "IDSFLD_IDSEXT_CORPAUTH", c.s("IDSEXT_CorpType"), "IDSFLD_IDSEXT_JBRTEL", agentPhone,
                    "IDSFLD_IDSEXT_JBRCREDITID", c.s("agentcode"), "EMAIL", c.s("email"), "MOBILE", c.s("mobile"),
                    "TEL", c.s("tel"), "REGCOAPP", c.s("apparea"));
            a.agents.add(o("id", String.valueOf(s.nextId()), "agentId", s.hex(8), "agentName", c.s("truename"),
                    "agentPhone", agentPhone, "agentCard", c.s("agentcode")));
        } else {
            String mobile = c.need("mobile", "手机号");
            String sms = !c.s("sms").isEmpty() ? c.s("sms") : !c.s("smsCode").isEmpty() ? c.s("smsCode") : c.s("code");
            if (!verified(s, mobile) && !s.smsOk(mobile, sms)) throw new Fail("9999", "请先验证手机号");
            if (s.taken("1", "mobile", mobile)) throw new Fail("6008", "该手机号已注册");
            String username = c.s("username").isEmpty() ? mobile : c.s("username");
            a = s.newAccount("1", username, password, mobile);
            put(a.profile, "TRUENAME", c.s("truename"), "CREDITID", c.s("creditId"), "MOBILE", mobile,
                    "EMAIL", c.s("email"), "ADDRESS", c.s("address"), "TEL", c.s("tel"),
                    "IDSFLD_IDSEXT_CREDITTYPE", c.s("credittype").isEmpty() ? "10" : c.s("credittype"));
        }
        s.sms.remove(a.mobile);
        return o("userId", a.userId, "uuid", a.uuid, "username", a.username);
    }

    static boolean verified(PortalServer s, String mobile) {
        for (JsonObject v : s.list("verifiedMobiles")) {
            if (mobile.equals(str(v, "mobile")) && System.currentTimeMillis() - v.get("time").getAsLong() < 30 * 60 * 1000L) return true;
        }
        return false;
    }

    static void put(JsonObject o, String... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
    }

    static List<String> phones(Account a) {
        List<String> l = new ArrayList<>();
        l.add(a.mobile);
        l.add(str(a.profile, "MOBILE"));
        l.add(str(a.profile, "IDSFLD_IDSEXT_MOBILE"));
        for (JsonObject ag : a.agents) l.add(str(ag, "agentPhone"));
        l.removeIf(String::isEmpty);
        return l;
    }

    /** The area code of the call; without one, the province (210000). */
    static String area(Call c) {
        String code = c.s("areaCode");
        return code.isEmpty() ? "210000" : code;
    }

    /** Entries published for the area itself or for a region containing it (210000 covers the province). */
    static List<JsonObject> inArea(List<JsonObject> l, String area) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : l) {
            String ac = str(e, "areaCode");
            if (ac.isEmpty() || area.startsWith(ac.replaceAll("(00)+$", ""))) out.add(e);
        }
        return out;
    }

    static List<JsonObject> subs(PortalServer s, Call c, Account u, String area) {
        String agent = c.agent(u);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.list("subscriptions")) {
            if (!u.userId.equals(str(m, "userId")) || !agent.equals(str(m, "agent"))) continue;
            if (area == null || inArea(java.util.Collections.singletonList(m), area).size() == 1) out.add(m);
        }
        return out;
    }

    static JsonObject findColl(PortalServer s, Account u, String url) {
        for (JsonObject r : s.list("pageCollections")) if (u.userId.equals(str(r, "userId")) && url.equals(str(r, "url"))) return r;
        return null;
    }

    static JsonObject matter(PortalServer s, String codeOrGuid) {
        for (JsonObject m : s.content("matters")) {
            if (codeOrGuid.equals(str(m, "item_code")) || codeOrGuid.equals(str(m, "ITEMGUID"))) return m;
        }
        return null;
    }

    static JsonObject group(PortalServer s, String id) {
        for (JsonObject g : s.content("groups")) if (id.equals(str(g, "groupId"))) return g;
        return null;
    }

    static String groupName(PortalServer s, String id) {
        JsonObject g = group(s, id);
        return g == null ? "" : str(g, "groupName");
    }

    static String kindName(PortalServer s, String cdesc) {
        for (JsonObject k : s.content("powerTypes")) if (cdesc.equals(str(k, "cdesc"))) return str(k, "cname");
        return "";
    }

    /** The applications of the caller (for a legal person: those of the chosen agent). */
    static List<JsonObject> apps(PortalServer s, Call c, Account u) {
        String agent = c.agent(u);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.list("applications")) {
            if (u.userId.equals(str(a, "userId")) && (agent.isEmpty() || agent.equals(str(a, "agent")))) out.add(a);
        }
        return out;
    }

    static JsonObject app(PortalServer s, Call c, String key) {
        String v = c.need(key, "办件");
        for (JsonObject a : apps(s, c, c.needUser())) {
            if (v.equals(str(a, "insId")) || v.equals(str(a, "projectNo"))) return a;
        }
        throw new Fail("9999", "未找到该申请");
    }

    /** RecordBean view of an application. */
    static JsonObject record(JsonObject a) {
        JsonObject r = pick(a, "link", "receviedTime", "department_id", "item_code", "department_name", "startTime", "processKey",
                "insId", "is_rated", "processName", "is_ts", "title", "remark", "img");
        r.addProperty("runnumber", str(a, "projectNo"));
        r.addProperty("insState", PortalServer.STATES.getOrDefault(str(a, "handleState"), "其他"));
        return r;
    }

    /** Creates an application of a matter for a user (an online declaration), in state A0100 (submitted) or A0000. */
    static JsonObject newApplication(PortalServer s, Account u, String agent, JsonObject m, String applicant, boolean submit) {
        int id = s.nextId();
        String projectNo = "LN" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + id;
        JsonObject a = o("id", String.valueOf(id), "rowGuid", s.hex(8), "insId", String.valueOf(id), "projectNo", projectNo,
                "userId", u.userId, "agent", agent, "applyDate", now(), "startTime", now(), "receviedTime", "",
                "applyerName", applicant, "applyerPageCode", str(u.profile, "2".equals(u.score) ? "PROFESSION" : "CREDITID"),
                "areaNum", str(m, "areaCode"), "taskName", str(m, "ql_name"), "itemNameYw", str(m, "ql_name_yw").isEmpty()
                        ? str(m, "ql_name") : str(m, "ql_name_yw"), "orgName", groupName(s, str(m, "idorg")),
                "department_id", str(m, "idorg"), "department_name", groupName(s, str(m, "idorg")),
                "item_code", str(m, "item_code"), "processName", str(m, "ql_name"), "processKey", "flow_" + str(m, "item_code"),
                "handleState", submit ? "A0100" : "A0000", "contactCode", str(u.profile, "MOBILE"), "validityFlag", "1",
                "is_rated", "false", "is_ts", "false", "title", str(m, "ql_name"), "remark", "", "img", "", "link", "",
                "reason", "", "completeTime", "");
        s.list("applications").add(a);
        return a;
    }

    /** Moves an application to a state; approval mails the result (an EMS waybill record). */
    static void changeState(PortalServer s, JsonObject a, String state, String reason) {
        a.addProperty("handleState", state);
        if (!reason.isEmpty()) a.addProperty("reason", reason);
        if (state.equals("A0200") && str(a, "receviedTime").isEmpty()) a.addProperty("receviedTime", now());
        if (state.startsWith("A05") || state.equals("A0300")) a.addProperty("completeTime", now());
        if (state.equals("A0501")) {
            s.list("waybills").add(o("waybill_id", String.valueOf(s.nextId()), "user_id", str(a, "userId"),
                    "manager_id", str(a, "agent"), "waybill_number", "EMS" + (1000000000L + s.nextId()), "waybill_type", "审批结果",
                    "waybill_state", "已揽收", "courier_name", "中国邮政EMS", "this_time", now(), "processName", str(a, "processName")));
        }
    }

    /** A new consultation / complaint record of the user. */
    static JsonObject letter(PortalServer s, Call c, Account u, String prefix) {
        int id = s.nextId();
        JsonObject r = o("id", String.valueOf(id), "userId", u.userId, "agent", c.agent(u),
                "applySearchNumber", prefix + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + id,
                "applyCreateTime", now(), "applyCreateState", "1", "applyUseruuid", u.uuid, "standy", "");
        r.add("replys", new JsonArray());
        return r;
    }

    static List<JsonObject> mine(PortalServer s, Call c, String kind) {
        Account u = c.needUser();
        String agent = c.agent(u);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.list(kind)) {
            if (u.userId.equals(str(r, "userId")) && (agent.isEmpty() || c.s("aId").isEmpty() || agent.equals(str(r, "agent")))) out.add(r);
        }
        java.util.Collections.reverse(out);
        return out;
    }

    static List<JsonObject> jsonList(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (int i = 0; i < a.size(); i++) l.add(a.get(i).getAsJsonObject());
        return l;
    }

    /** An uploaded file of one of the caller's applications. */
    static JsonObject attachment(PortalServer s, Call c) {
        String id = c.need("attachId", "文件");
        List<JsonObject> mine = apps(s, c, c.needUser());
        for (JsonObject f : s.list("attachments")) {
            if (!id.equals(str(f, "attach_id"))) continue;
            for (JsonObject a : mine) if (str(a, "insId").equals(str(f, "insid"))) return f;
        }
        throw new Fail("9999", "未找到该文件");
    }
}
