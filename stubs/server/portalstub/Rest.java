/*
 * Stand-in portal server: the REST paths of RequestInfonApi (Gson beans, "code" "200" on success)
 * and the content files the app fetches by full URL (…/index_134.json and the like). Routes are
 * keyed by the path with its host prefix (/app/s/ or /api/) removed.
 */
package portalstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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

/**
 * Fills the server's route table with one handler per REST path, plus a catch-all for JSON content
 * files; each handler takes the parsed Call and returns the object to send back. Handlers read
 * seed data from s.data and s.content. They also read and change the shared record lists from
 * s.list (applications, collections, letters, material folders, attachments, subscriptions), so a
 * change made by one call shows up in later ones. Most replies go through ok, which wraps a result
 * with code 200, or paged, which slices a list by the call's page number and size and adds totals;
 * most failures are thrown as Fail with code 500 and a message. Where a user is needed, needUser
 * resolves it from the call, while several routes first look the user up by a userName or userId
 * parameter.
 */
final class Rest {

    private Rest() {
    }

    static void register(PortalServer s) {
        Map<String, Function<Call, Object>> r = s.restRoutes;

        // ---- content files on the content hosts
        r.put("*.json", c -> wcm(s, c.path));

        // ---- matter catalogue (实施主体 / 职权类型 / 服务对象) and matter guides
        r.put("app/matter/findGroup", c -> ok(s.data.get("groups")));
        r.put("app/matter/findPersonal", c -> ok(s.data.get("serviceObjectsPersonal")));
        r.put("app/matter/findCorporation", c -> ok(s.data.get("serviceObjectsCorporation")));
        r.put("app/matter/findByIdorgAndroid", c -> matters(s, c, "idorg", c.s("idorg")));
        r.put("app/matter/findByQlKindAndroid", c -> matters(s, c, "ql_kind", c.s("qlKind")));
        r.put("app/matter/findByRightclassGerenztAndroid", c -> matters(s, c, "rightclass_gerenzt", c.s("rightclassGerenzt")));
        r.put("app/matter/findByRightclassQiYeztAndroid", c -> matters(s, c, "rightclass_qiyezt", c.s("rightclassQiyezt")));
        r.put("app/matter/getContent", c -> {
            JsonObject m = Gateway.matter(s, c.need("id", "事项"));
            if (m == null) throw new Fail("500", "未找到该事项");
            JsonObject dept = m.deepCopy();
            dept.remove("materials");
            JsonObject expand = pick(m, "sqtj", "jjtj", "itemsource");
            expand.addProperty("iddept_yw_inf", str(m, "ITEMGUID"));
            expand.addProperty("if_onlinepay", "0");
            expand.addProperty("if_ems", "1");
            expand.addProperty("blcx", "申请-受理-审查-决定-送达");
            return ok(o("Dept", dept, "DeptExpand", expand));
        });
        r.put("app/public/popularApproval", c -> {
            List<JsonObject> hot = new ArrayList<>();
            for (com.google.gson.JsonElement code : s.data.getAsJsonArray("hotItems")) {
                JsonObject m = Gateway.matter(s, code.getAsString());
                if (m != null) hot.add(o("id", str(m, "ITEMGUID"), "itemCode", str(m, "item_code"), "processName", str(m, "ql_name")));
            }
            return ok(hot);
        });
        r.put("app/public/officeStatistics", c -> {
            JsonObject st = s.data.getAsJsonObject("statistics").deepCopy();
            String month = now().substring(0, 7);
            int appli = 0, accept = 0, finish = 0;
            for (JsonObject a : s.list("applications")) {
                if (str(a, "handleState").equals("A0000")) continue;
                boolean thisMonth = str(a, "applyDate").startsWith(month);
                appli += thisMonth ? 1 : 0;
                accept += thisMonth && !str(a, "receviedTime").isEmpty() ? 1 : 0;
                finish += thisMonth && !str(a, "completeTime").isEmpty() ? 1 : 0;
            }
            st.addProperty("monthAppli", String.valueOf(appli));
            st.addProperty("monthAccept", String.valueOf(accept));
            st.addProperty("monthFinish", String.valueOf(finish));
            return ok(st);
        });
        r.put("app/public/approveList", c -> {
            List<JsonObject> out = new ArrayList<>();
            String st = c.s("acceptStatus");
            for (JsonObject a : s.list("applications")) {
                String pub = str(a, "handleState").equals("A0501") ? "pz" : str(a, "handleState").equals("A0502") ? "bypz" : "";
                if (!pub.isEmpty() && (st.isEmpty() || st.equals(pub))) {
                    out.add(o("appPersonName", str(a, "applyerName"), "runnumber", str(a, "projectNo"), "departmentName",
                            str(a, "department_name"), "processName", str(a, "processName"), "receviedTime", str(a, "receviedTime"),
                            "completeTime", str(a, "completeTime"), "acceptStatus", pub));
                }
            }
            for (JsonObject p : s.content("publicity")) if (st.isEmpty() || st.equals(str(p, "acceptStatus"))) out.add(p);
            return paged(out, c);
        });
        r.put("app/apply/findApply", c -> {
            String no = c.need("applyNo", "申请编号");
            for (JsonObject a : s.list("applications")) {
                if (no.equals(str(a, "projectNo"))) {
                    return ok(o("applyNo", no, "itemTitle", str(a, "processName"), "acceptDept", str(a, "department_name"),
                            "applyTime", str(a, "applyDate"), "acceptStatus", PortalServer.STATES.get(str(a, "handleState"))));
                }
            }
            return ok(null);
        });
        r.put("app/apply/userCount", c -> {
            Account u = c.needUser();
            int[] n = new int[7];
            for (JsonObject a : s.list("applications")) {
                if (!u.userId.equals(str(a, "userId"))) continue;
                n[0]++;
                switch (str(a, "handleState")) {
                    case "A0000": n[1]++; break;
                    case "A0100": n[2]++; break;
                    case "A0501": n[3]++; break;
                    case "A0200": case "A0170": n[4]++; break;
                    case "A0150": case "A0160": n[5]++; break;
                    case "A0502": case "A0300": n[6]++; break;
                    default: break;
                }
            }
            return ok(o("wdsqAll", n[0], "wdsqWtj", n[1], "wdsqdsh", n[2], "wdsqYpz", n[3], "wdsqzzbl", n[4], "wdsqBzcl", n[5], "wdsqbypz", n[6]));
        });

        // ---- matter favourites
        r.put("app/collect/isExist", c -> ok(coll(s, c.needUser(), c.need("itemCode", "事项")) != null));
        r.put("app/collect/insert", c -> {
            Account u = c.needUser();
            String code = c.need("itemCode", "事项");
            if (coll(s, u, code) != null) throw new Fail("500", "已收藏");
            JsonObject m = Gateway.matter(s, code);
            s.list("collections").add(o("collUuid", s.hex(8), "userId", u.userId, "itemCode", code, "itemTitle", c.s("itemTitle"),
                    "url", m == null ? "" : str(m, "webapplyurl"), "createdTime", now(), "updatedTime", now()));
            return ok(true);
        });
        r.put("app/collect/cancel", c -> {
            JsonObject x = coll(s, c.needUser(), c.need("itemCode", "事项"));
            if (x == null) throw new Fail("500", "未收藏");
            s.list("collections").remove(x);
            return ok(false);
        });
        r.put("app/collect/pageList", c -> paged(ownedBy(s, c.needUser(), "collections"), c));

        // ---- consultations, suggestions, complaints, evaluations
        r.put("app/consultant/insert", c -> letter(s, c, "consultations", "ZX"));
        r.put("app/propose/insert", c -> letter(s, c, "suggestions", "JY"));
        r.put("app/complaint/insert", c -> letter(s, c, "complaints", "TS"));
        r.put("app/consultant/userList", c -> paged(ownedBy(s, c.needUser(), "consultations"), c));
        r.put("app/propose/userList", c -> paged(ownedBy(s, c.needUser(), "suggestions"), c));
        r.put("app/complaint/userList", c -> paged(ownedBy(s, c.needUser(), "complaints"), c));
        r.put("app/consultant/allList", c -> {
            List<JsonObject> all = new ArrayList<>(s.list("consultations"));
            java.util.Collections.reverse(all);
            return paged(all, c);
        });
        r.put("app/consultant/detail", c -> {
            for (JsonObject x : s.list("consultations")) if (c.need("id", "编号").equals(str(x, "id"))) return ok(x);
            throw new Fail("500", "未找到该咨询");
        });
        r.put("app/appraise/pageList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : ownedBy(s, c.needUser(), "evaluations")) {
                JsonObject x = e.deepCopy();
                x.addProperty("scoreStr", SCORES[Math.max(0, Math.min(4, parse(str(e, "applyStatus")) - 1))]);
                x.addProperty("select", false);
                out.add(x);
            }
            return paged(out, c);
        });

        // ---- accounts (legacy REST registration, profile, password)
        r.put("app/login/register", c -> {
            String user = c.need("userName", "用户名");
            Account a = s.newAccount("2".equals(c.s("regWay")) ? "2" : "1", user, md5(c.need("password", "密码")), user);
            a.profile.addProperty("MOBILE", user);
            a.profile.addProperty("EMAIL", c.s("email"));
            return o("code", "200", "msg", "注册成功");
        });
        r.put("app/register/citizen", c -> {
            String mobile = c.need("mobile", "手机号");
            if (!s.smsOk(mobile, c.need("msgCode", "验证码"))) throw new Fail("500", "验证码错误或已失效");
            Account a = s.newAccount("1", c.need("userName", "用户名"), md5(c.need("password", "密码")), mobile);
            Gateway.put(a.profile, "TRUENAME", c.s("trueName"), "CREDITID", c.s("creditID"), "MOBILE", mobile, "EMAIL", c.s("email"));
            return o("code", "200", "msg", "注册成功");
        });
        r.put("app/register/enterprise", c -> {
            String mobile = c.need("mobile", "手机号");
            if (!s.smsOk(mobile, c.need("mobileCheckCode", "验证码"))) throw new Fail("500", "验证码错误或已失效");
            Account a = s.newAccount("2", c.need("loginAccountName", "登录名"), md5(c.need("personNewPassword", "密码")), mobile);
            Gateway.put(a.profile, "TRUENAME", c.s("trueName"), "CORPNAME", c.need("enterpriseName", "企业名称"),
                    "PROFESSION", c.s("businessLicense"), "RELPERSON", c.s("legalPerson"),
                    "IDSFLD_IDSEXT_CREDITTYPE", c.s("legalPersonCertificateType"), "IDSFLD_IDSEXT_CREDITID", c.s("legalPersonID"),
                    "IDSFLD_IDSEXT_CORPAUTH", c.s("enterpriseType"), "EMAIL", c.s("email"), "MOBILE", mobile);
            a.agents.add(o("id", String.valueOf(s.nextId()), "agentId", s.hex(8), "agentName", c.s("trueName"),
                    "agentPhone", mobile, "agentCard", c.s("personCreditID")));
            return o("code", "200", "msg", "注册成功");
        });
        r.put("app/user/updatePassword", c -> {
            Account a = c.needUser();
            if (!c.s("attrValue").isEmpty() && !c.s("attrValue").equals(a.username)) throw new Fail("500", "用户名不符");
            String old = c.need("oldPassword", "原密码");
            if (!old.equalsIgnoreCase(a.password) && !md5(old).equalsIgnoreCase(a.password)) throw new Fail("500", "原密码错误");
            String pw = c.need("newPassword", "新密码");
            if (!pw.equals(c.s("ensurePassword"))) throw new Fail("500", "两次密码不一致");
            a.password = pw.matches("[0-9a-fA-F]{32}") ? pw : md5(pw);
            return o("code", "200", "msg", "密码修改成功");
        });
        r.put("app/user/detail", c -> {
            Account a = s.accountById(c.need("loginUuid", "用户"));
            if (a == null) throw new Fail("500", "未找到该用户");
            return ok(s.loginBean(a, ""));
        });
        r.put("app/userhead/updateHeadUrl", c -> {
            Account a = user(s, c);
            if (c.s("file").isEmpty() || "0".equals(c.s("file"))) throw new Fail("500", "请选择图片");
            String url = s.baseUrl() + "/img/head/" + a.userId + "-" + s.nextId() + ".png";
            a.profile.addProperty("head", url);
            return o("code", "200", "msg", "头像修改成功", "result", url);
        });
        r.put("app/user/updateUser", c -> {
            // the profile screen names the user by its login name and sends no token
            Account a = null;
            for (Account x : s.accounts) if (x.username.equals(c.s("userName"))) a = x;
            if (a == null) a = c.needUser();
            Gateway.put(a.profile, "TRUENAME", c.s("trueName"), "ADDRESS", c.s("address"), "EMAIL", c.s("email"),
                    "NICKNAME", c.s("nickName"), "POSTCODE", str(a.profile, "POSTCODE"));
            a.profile.addProperty("CITY", c.s("city"));
            return o("code", "200", "msg", "保存成功", "result", s.loginBean(a, c.s("token")));
        });

        // ---- material folders and uploaded files
        r.put("app/material/dirList", c -> paged(ownedBy(s, c.needUser(), "materialDirs"), c));
        r.put("app/material/dirMake", c -> {
            Account u = c.needUser();
            s.list("materialDirs").add(o("dirUuid", s.hex(8), "userId", u.userId, "dirName", c.need("dirName", "目录名"),
                    "createdTime", now(), "updatedTime", now()));
            return o("code", "200", "msg", "创建成功");
        });
        r.put("app/material/dirRename", c -> {
            dir(s, c).addProperty("dirName", c.need("dirName", "目录名"));
            return o("code", "200", "msg", "重命名成功");
        });
        r.put("app/material/dirDelete", c -> {
            s.list("materialDirs").remove(dir(s, c));
            return o("code", "200", "msg", "删除成功");
        });
        r.put("app/大连/uploadPic", c -> {
            Account u = c.needUser();
            String insid = c.need("insid", "办件");
            boolean own = false;
            for (JsonObject a : s.list("applications")) own |= insid.equals(str(a, "insId")) && u.userId.equals(str(a, "userId"));
            if (!own) throw new Fail("500", "未找到该申请");
            String id = String.valueOf(s.nextId());
            String name = c.s("file#name").isEmpty() ? "file" + id : c.s("file#name");
            s.list("attachments").add(o("attach_id", id, "insid", insid, "menu_id", c.s("menuId"), "real_name", name,
                    "url", s.baseUrl() + "/page/att/" + id + ".html", "is_example", "0", "size", c.s("file")));
            return o("code", "200", "msg", "上传成功", "result", o("attach_id", id, "real_name", name));
        });

        // ---- convenience services (便民服务) and their subscriptions
        r.put("app/bmfw/category", c -> ok(s.data.get("bmfwCategories")));
        r.put("app/bmfw/topRecomList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : s.content("bmfwApps")) if ("1".equals(str(a, "recommend"))) out.add(a);
            return ok(out);
        });
        r.put("app/bmfw/cateSers", c -> {
            List<JsonObject> out = new ArrayList<>();
            String key = c.s("serverKey");
            for (JsonObject cat : s.content("bmfwCategories")) {
                if (!key.equals(str(cat, "cateId")) && !key.equals(str(cat, "cateKey"))) continue;
                for (JsonObject a : s.content("bmfwApps")) if (str(cat, "cateId").equals(str(a, "cateId"))) out.add(withSub(s, c, a));
            }
            return ok(out);
        });
        r.put("app/bmfw/subRecomList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : s.content("bmfwApps")) if ("1".equals(str(a, "recommend"))) out.add(withSub(s, c, a));
            return ok(out);
        });
        r.put("app/bmfw/subList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : s.content("bmfwApps")) {
                JsonObject x = withSub(s, c, a);
                if (x.get("isSub").getAsBoolean()) {
                    x.addProperty("itemType", 9527);
                    out.add(x);
                }
            }
            return ok(out);
        });
        r.put("app/bmfw/subInsert", c -> {
            String uid = user(s, c).userId;
            String app = c.need("appUuid", "应用");
            if (bmApp(s, app) == null) throw new Fail("500", "未找到该应用");
            if (bmSub(s, uid, app) != null) return o("code", "200", "msg", "已订阅");
            s.list("bmfwSubs").add(o("userId", uid, "appUuid", app, "createdTime", now()));
            return o("code", "200", "msg", "订阅成功");
        });
        r.put("app/bmfw/subCancel", c -> {
            JsonObject x = bmSub(s, user(s, c).userId, c.need("appUuid", "应用"));
            if (x == null) return o("code", "500", "msg", "未订阅该应用");
            s.list("bmfwSubs").remove(x);
            return o("code", "200", "msg", "取消成功");
        });
    }

    static final String[] SCORES = {"非常不满意", "不满意", "基本满意", "满意", "非常满意"};

    static JsonObject ok(Object result) {
        return o("code", "200", "msg", "成功", "result", result);
    }

    /** {code, msg, result:{list, totalCount, pageSize, totalPage, currPage}} paged by page/pageNum/pageNo and limit/pageSize. */
    static JsonObject paged(List<JsonObject> all, Call c) {
        int no = c.pageNo();
        int size = c.pageSize();
        return ok(o("list", arr(page(all, no, size)), "totalCount", all.size(), "pageSize", size,
                "totalPage", (all.size() + size - 1) / size, "currPage", no));
    }

    static Object matters(PortalServer s, Call c, String field, String value) {
        String obj = c.s("qlObject");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.content("matters")) {
            if (!value.isEmpty() && !value.equals(str(m, field))) continue;
            if (!obj.isEmpty() && !"0".equals(obj) && !obj.equals(str(m, "ql_object"))) continue;
            JsonObject a = m.deepCopy();
            a.remove("materials");
            JsonArray kids = new JsonArray();
            kids.add(a.deepCopy());
            a.add("list", kids);
            out.add(a);
        }
        return paged(out, c);
    }

    /** Content files: …/{channel}/index_NNN.json and next_NNN.json are page 1 (of 10), next_NNN_k.json page k+1; past the end 404. */
    static Object wcm(PortalServer s, String path) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(".*/([a-z]+)/(index|next)(?:_\\d+)?(?:_(\\d+))?\\.json$").matcher(path);
        if (!m.matches()) return null;
        String ch = m.group(1);
        int pageNo = m.group(3) == null ? 1 : 1 + Integer.parseInt(m.group(3));
        if (ch.equals("cjwt")) return o("code", "200", "msg", "成功", "list_datas", s.data.get("faq"));
        if (ch.equals("sxlx")) return o("code", "200", "msg", "成功", "list_datas", s.data.get("powerTypes"));
        JsonObject news = s.data.getAsJsonObject("news");
        if (!news.has(ch)) return null;
        List<JsonObject> all = new ArrayList<>();
        for (com.google.gson.JsonElement e : news.getAsJsonArray(ch)) all.add(e.getAsJsonObject());
        List<JsonObject> pg = page(all, pageNo, 10);
        if (pg.isEmpty() && pageNo > 1) return null;
        return o("code", "200", "msg", "成功", "list_datas", arr(pg));
    }

    static Object letter(PortalServer s, Call c, String kind, String prefix) {
        Account u = c.needUser();
        int id = s.nextId();
        JsonObject x = o("id", String.valueOf(id), "userId", u.userId, "agent", "",
                "applySearchNumber", prefix + now().substring(0, 10).replace("-", "") + id, "applyCreateTime", now(),
                "applyCreateState", "1", "applyUseruuid", u.uuid, "standy", "");
        for (String k : new String[]{"applyUsername", "applyIdcard", "applyTelephone", "applyEmail", "applyAdress",
                "applyDepartmentId", "applyDepartmentName", "itemCode", "applyProcessName", "applyType", "applyRunnumber"}) {
            x.addProperty(k, c.s(k));
        }
        x.addProperty("applyTitle", c.need("applyTitle", "标题"));
        x.addProperty("applyContent", c.need("applyContent", "内容"));
        x.add("replys", new JsonArray());
        s.list(kind).add(x);
        return o("code", "200", "msg", "提交成功", "result", x);
    }

    static List<JsonObject> ownedBy(PortalServer s, Account u, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : s.list(kind)) if (u.userId.equals(str(x, "userId"))) out.add(x);
        java.util.Collections.reverse(out);
        return out;
    }

    static JsonObject coll(PortalServer s, Account u, String code) {
        for (JsonObject x : s.list("collections")) if (u.userId.equals(str(x, "userId")) && code.equals(str(x, "itemCode"))) return x;
        return null;
    }

    static JsonObject dir(PortalServer s, Call c) {
        Account u = c.needUser();
        for (JsonObject x : s.list("materialDirs")) {
            if (u.userId.equals(str(x, "userId")) && c.need("dirUuid", "目录").equals(str(x, "dirUuid"))) return x;
        }
        throw new Fail("500", "未找到该目录");
    }

    /** The convenience-service calls name the user by userId (SP user_uid) and carry no token. */
    static Account user(PortalServer s, Call c) {
        Account a = s.accountById(c.s("userId"));
        if (a == null) a = c.needUser();
        return a;
    }

    static JsonObject bmApp(PortalServer s, String uuid) {
        for (JsonObject a : s.content("bmfwApps")) if (uuid.equals(str(a, "appUuid"))) return a;
        return null;
    }

    static JsonObject bmSub(PortalServer s, String uid, String app) {
        for (JsonObject x : s.list("bmfwSubs")) if (uid.equals(str(x, "userId")) && app.equals(str(x, "appUuid"))) return x;
        return null;
    }

    static JsonObject withSub(PortalServer s, Call c, JsonObject app) {
        Account u = s.accountById(c.s("userId"));
        boolean sub = u != null && bmSub(s, u.userId, str(app, "appUuid")) != null;
        JsonObject x = app.deepCopy();
        x.addProperty("isSub", sub);
        x.addProperty("recommend", sub ? "1" : "0");
        x.addProperty("atts", false);
        return x;
    }

    static int parse(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 3;
        }
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
