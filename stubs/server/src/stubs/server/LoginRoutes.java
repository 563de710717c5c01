// Stand-in for the DMS account service (api/sysManage/login...): login by account, SMS code or
// WeChat openId, captcha, SMS codes, user detail and roles, role setting, card info, password
// and phone/WeChat binding. The app RSA-encrypts passwords with a public key whose private half
// is not here, so passwords cannot be checked: an existing, enabled account with a non-empty
// password is accepted. SMS and captcha codes issued are printed to System.out.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Random;

import javax.imageio.ImageIO;

final class LoginRoutes {

    /** Account status of a disabled employee (dictionary 1001). */
    static final String DISABLED = "10011002";

    private final Store st;
    private final Random random = new SecureRandom();

    LoginRoutes(Store st) {
        this.st = st;
    }

    void routes(Router r) {
        r.open("GET", "api/sysManage/login/getSmsWx", this::functionConfig);
        r.open("GET", "api/sysManage/login/refreshVerification", this::refreshVerification);
        r.open("POST", "api/sysManage/login", this::login);
        r.open("GET", "api/sysManage/login/sendSms", this::sendSms);
        r.open("POST", "api/sysManage/login/ignore/verifyCheckCode", this::verifyCheckCode);
        r.open("POST", "api/sysManage/login/ignore/forgetUpdatePassword", this::forgetUpdatePassword);
        r.open("GET", "api/sysManage/login/ifBinding", q -> J.ok(J.obj("ifBinding", boundTo(q.nq("phone")) == null ? "0" : "1")));
        r.get("api/sysManage/login/detailNew", this::detailNew);
        r.get("api/sysManage/login/detail", this::detail);
        r.get("api/sysManage/login/empInfo", this::empInfo);
        r.post("api/sysManage/login/updateEmpInfo", this::updateEmpInfo);
        r.post("api/sysManage/login/setUserRole", this::setUserRole);
        r.get("api/sysManage/login/setRole", this::setRole);
        r.open("GET", "api/sysManage/login/logout", this::logout);
        r.post("api/sysManage/login/updatePassword", this::updatePassword);
        r.post("api/sysManage/login/bindPhone", this::bindPhone);
        r.post("api/sysManage/login/bindWeChart", this::bindWeChart);
        r.get("api/sysManage/api/broker/brokerInfo", this::brokerInfo);
        r.get("api/im/users/userInfo/getBrokerInfo", this::brokerInfo);
        r.post("api/broker/api/broker/updateBusiness", this::updateBusiness);
        r.get("api/sysManage/user/userId/getRoleType", q -> J.ok(J.obj("roleType", q.role, "userId", q.userId())));
        r.get("api/sysManage/employee/empPotenialRoles", q -> roleList(q.user));
    }

    // ---- login ----

    private Object functionConfig(Req q) {
        JsonObject p = st.object("params");
        return J.ok(J.obj("smsType", p.get("smsType"), "wechatType", p.get("wechatType"),
                "speech", p.get("speech"), "uploadPhotos", p.get("uploadPhotos")));
    }

    private Object refreshVerification(Req q) throws IOException {
        String device = q.nq("deviceId") == null ? "" : q.nq("deviceId");
        return J.ok(J.obj("verificationCode", newCaptcha(device)));
    }

    private Object login(Req q) throws IOException {
        JsonObject b = q.bo();
        String type = J.s(b, "loginType", "1");
        String device = J.s(b, "deviceId", "");
        JsonObject user;
        if ("2".equals(type)) {
            // phone + SMS code: a code that does not match answers a non-2xx status, so the app's
            // phone login (which reads body().getData() unchecked) stops instead of crashing.
            String phone = J.ns(b, "phone");
            if (!codeMatches(phone, J.ns(b, "checkCode"))) {
                return J.error(401, 997, msg("验证码错误"));
            }
            user = boundTo(phone);
            if (user == null) {
                return J.error(401, 997, msg("该手机号未绑定账号"));
            }
            st.smsCodes.remove(phone);
        } else if ("3".equals(type)) {
            // WeChat: the openId must have been linked (verifyCheckCode with smsType 4 or bindWeChart)
            user = st.find("employees", "openId", J.ns(b, "openId"));
            if (user == null) {
                return J.fail(996, msg("该微信未绑定账号，请验证手机号"));
            }
        } else {
            String account = J.ns(b, "username");
            boolean needCaptcha = st.captchas.containsKey(device) || failures(device) >= captchaAfter();
            if (needCaptcha) {
                String expected = st.captchas.get(device);
                String given = J.ns(b, "verificationCode");
                if (expected == null || given == null || !expected.equalsIgnoreCase(given)) {
                    String img = newCaptcha(device);
                    return J.fail(998, J.GSON.toJson(J.obj("msg", given == null ? "请输入验证码" : "验证码错误", "verificationCode", img)));
                }
            }
            user = account == null ? null : findAccount(account);
            if (user == null || J.ns(b, "password") == null) {
                st.failedLogins.put(device, failures(device) + 1);
                st.captchas.remove(device);
                return J.fail(997, msg("用户名或密码错误"));
            }
            if (DISABLED.equals(J.s(user, "status"))) {
                st.captchas.remove(device);
                return J.fail(990, msg("账号已停用，请联系管理员"));
            }
            st.failedLogins.remove(device);
            st.captchas.remove(device);
        }
        if (DISABLED.equals(J.s(user, "status"))) {
            return J.fail(990, msg("账号已停用，请联系管理员"));
        }
        String jwt = "jwt-" + J.s(user, "userId") + "-" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        st.sessions.put(jwt, J.s(user, "userId"));
        JsonObject dealer = st.object("dealer");
        JsonObject rData = J.obj("userId", J.s(user, "userId"), "ownerCode", J.s(dealer, "dealerCode"),
                "userName", J.s(user, "userName"), "employeeName", J.s(user, "employeeName"),
                "employeeNo", J.s(user, "employeeNo"), "dealerName", J.s(dealer, "dealerName"),
                "mobilePhone", J.s(user, "mobilePhone"), "orgId", J.s(user, "orgId"));
        return J.ok(J.obj("jwt", jwt, "rData", rData, "userId", J.s(user, "userId"), "userName", J.s(user, "userName")));
    }

    private int captchaAfter() {
        return (int) J.l(st.object("params"), "captchaAfterFailures", 1);
    }

    private int failures(String device) {
        Integer n = st.failedLogins.get(device);
        return n == null ? 0 : n;
    }

    /** The errMsg the login screen parses: {"msg": "..."} as text. */
    private static String msg(String m) {
        return J.GSON.toJson(J.obj("msg", m));
    }

    JsonObject findAccount(String account) {
        for (JsonObject e : st.rows("employees")) {
            if (account.equals(J.s(e, "userName")) || account.equals(J.s(e, "employeeNo"))
                    || account.equals(J.ns(e, "mobilePhone"))) {
                return e;
            }
        }
        return null;
    }

    /** The employee whose bound phone is this number, or null. */
    JsonObject boundTo(String phone) {
        if (phone == null) {
            return null;
        }
        return st.find("employees", "mobilePhone", phone);
    }

    // ---- SMS codes ----

    private Object sendSms(Req q) {
        String phone = q.nq("phone");
        String type = q.nq("smsType");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return J.fail(400, "请输入正确的手机号");
        }
        JsonObject owner = boundTo(phone);
        // login (2) and password reset (3) need a number bound to an account
        if (owner == null && ("2".equals(type) || "3".equals(type))) {
            return J.fail(4001, "该手机号未绑定账号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        st.smsCodes.put(phone, code);
        System.out.println("[sms] phone=" + phone + " smsType=" + type + " code=" + code);
        String ifBinding;
        if ("1".equals(type)) {
            // binding: "1" when the number belongs to another account
            ifBinding = owner != null && (q.user == null || !J.eq(owner, "userId", q.userId())) ? "1" : "0";
        } else {
            ifBinding = owner == null ? "0" : "1";
        }
        return J.ok(J.obj("ifBinding", ifBinding));
    }

    private boolean codeMatches(String phone, String code) {
        return phone != null && code != null && code.equals(st.smsCodes.get(phone));
    }

    private Object verifyCheckCode(Req q) {
        String phone = q.b("phone");
        if (!codeMatches(phone, q.b("checkCode"))) {
            // a non-2xx status: the callers go on with any 2xx reply
            return J.error(400, 4002, "验证码错误");
        }
        if ("4".equals(q.b("smsType"))) {
            JsonObject owner = boundTo(phone);
            if (owner == null) {
                return J.error(400, 4001, "该手机号未绑定账号");
            }
            linkWeChat(owner, q.bo());
        }
        return J.ok();
    }

    private void linkWeChat(JsonObject user, JsonObject b) {
        for (JsonObject e : st.rows("employees")) {
            if (J.eq(e, "openId", J.ns(b, "openId"))) {
                e.addProperty("openId", "");
                e.addProperty("nickName", "");
            }
        }
        user.addProperty("openId", J.s(b, "openId", ""));
        user.addProperty("nickName", J.s(b, "nickname", ""));
        if (J.ns(b, "headPortrait") != null && J.ns(user, "headPortrait") == null) {
            user.addProperty("headPortrait", J.s(b, "headPortrait"));
        }
    }

    private Object forgetUpdatePassword(Req q) {
        String phone = q.b("phone");
        if (!codeMatches(phone, q.b("checkCode"))) {
            return J.error(400, 4002, "验证码错误");
        }
        JsonObject owner = boundTo(phone);
        if (owner == null || q.b("newPassword") == null) {
            return J.error(400, 4003, "密码修改失败");
        }
        st.smsCodes.remove(phone);
        owner.addProperty("needUpdate", false);
        owner.addProperty("passwordChangedAt", Store.now());
        return J.ok("密码修改成功");
    }

    private Object bindPhone(Req q) {
        String phone = q.b("phone");
        if (!codeMatches(phone, q.b("checkCode"))) {
            return J.fail(4002, "验证码错误");
        }
        JsonObject user = q.user;
        if (user == null) {
            return J.error(401, 401, "登录已失效，请重新登录");
        }
        for (JsonObject e : st.rows("employees")) {
            if (e != user && J.eq(e, "mobilePhone", phone)) {
                e.addProperty("mobilePhone", "");
            }
        }
        user.addProperty("mobilePhone", phone);
        st.smsCodes.remove(phone);
        return J.ok("绑定成功");
    }

    private Object bindWeChart(Req q) {
        JsonObject b = q.bo();
        if (J.ns(b, "openId") == null) {
            q.user.addProperty("openId", "");
            q.user.addProperty("nickName", "");
            return J.ok("解绑成功");
        }
        linkWeChat(q.user, b);
        return J.ok("绑定成功");
    }

    // ---- the signed-in user ----

    private Object detailNew(Req q) {
        JsonObject u = q.user;
        return J.ok(J.obj("detail", detailOf(u), "roles", roleList(u), "existPhone", existPhone(u),
                "needUpdate", u.has("needUpdate") && u.get("needUpdate").getAsBoolean() ? 10041001 : 10041002));
    }

    private Object detail(Req q) {
        JsonObject u = q.user;
        return J.ok(J.obj("detail", detailOf(u), "roles", roleList(u), "existPhone", existPhone(u)));
    }

    /** "0" bound, "1" no phone bound, "2" the phone is also bound to another account. */
    private String existPhone(JsonObject u) {
        String phone = J.ns(u, "mobilePhone");
        if (phone == null) {
            return "1";
        }
        for (JsonObject e : st.rows("employees")) {
            if (e != u && J.eq(e, "mobilePhone", phone)) {
                return "2";
            }
        }
        return "0";
    }

    JsonObject detailOf(JsonObject u) {
        JsonObject dealer = st.object("dealer");
        JsonObject org = st.find("orgs", "orgId", J.s(u, "orgId"));
        return J.obj("empId", J.s(u, "empId"), "userId", J.s(u, "userId"), "employeeNo", J.s(u, "employeeNo"),
                "employeeName", J.s(u, "employeeName"), "userName", J.s(u, "userName"),
                "mobilePhone", J.s(u, "mobilePhone"), "phone", J.s(u, "mobilePhone"),
                "dealerCode", J.s(dealer, "dealerCode"), "dealerName", J.s(dealer, "dealerName"),
                "isGroup", J.s(dealer, "isGroup"), "orgId", J.s(u, "orgId"), "organzationId", J.s(u, "orgId"),
                "organzationIdArray", J.s(u, "orgId"), "organizationName", org == null ? "" : J.s(org, "orgName"),
                "organizationCode", org == null ? "" : J.s(org, "orgCode"), "isReplace", 0);
    }

    JsonArray roleList(JsonObject u) {
        JsonArray roles = new JsonArray();
        if (u == null) {
            return roles;
        }
        JsonObject dealer = st.object("dealer");
        JsonObject org = st.find("orgs", "orgId", J.s(u, "orgId"));
        for (com.google.gson.JsonElement e : J.a(u, "roles")) {
            String role = e.getAsString();
            String name = J.s(st.object("roleNames"), role, role);
            roles.add(J.obj("role", role, "roleName", name, "positionName", name,
                    "dealerCode", J.s(dealer, "dealerCode"), "dealerName", J.s(dealer, "dealerName"),
                    "dealerId", J.s(dealer, "dealerId"), "dealerOrgId", J.s(dealer, "dealerId"),
                    "companyCode", J.s(dealer, "companyCode"), "companyId", J.s(dealer, "companyId"),
                    "dataType", "10461003", "userOrgId", J.s(u, "orgId"), "orgId", J.s(u, "orgId"),
                    "orgIds", J.s(u, "orgId"), "orgCode", org == null ? "" : J.s(org, "orgCode"),
                    "orgName", org == null ? "" : J.s(org, "orgName"),
                    "DEALER_CODE", J.s(dealer, "dealerCode"), "ROLE", role));
        }
        return roles;
    }

    private Object setUserRole(Req q) {
        String role = q.b("role");
        if (role == null || !J.a(q.user, "roles").toString().contains(role)) {
            return J.fail(4004, "该账号没有此角色");
        }
        st.userRoles.put(q.userId(), role);
        return J.ok("设置成功");
    }

    private Object setRole(Req q) {
        String role = q.nq("appRole");
        if (role == null || !J.a(q.user, "roles").toString().contains(role)) {
            return J.fail(4004, "该账号没有此角色");
        }
        st.userRoles.put(q.userId(), role);
        return J.ok(J.obj("appRole", role));
    }

    private Object logout(Req q) {
        if (q.jwt != null) {
            st.sessions.remove(q.jwt);
        }
        return J.ok("退出成功");
    }

    private Object updatePassword(Req q) {
        if (q.b("oldPassword") == null || q.b("newPassword") == null) {
            return J.error(400, 4003, "密码不能为空");
        }
        q.user.addProperty("needUpdate", false);
        q.user.addProperty("passwordChangedAt", Store.now());
        // the session ends: the app goes back to login
        st.sessions.values().removeIf(id -> id.equals(q.userId()));
        return J.ok("修改成功");
    }

    /** The card data of MyEmpInfoBean: the user with dealer name and WeChat fields. */
    private Object empInfo(Req q) {
        return J.ok(card(q));
    }

    private JsonObject card(Req q) {
        JsonObject u = q.user;
        JsonObject dealer = st.object("dealer");
        return J.obj("userId", J.s(u, "userId"), "empId", J.s(u, "empId"), "userName", J.s(u, "employeeName"),
                "employeeName", J.s(u, "employeeName"), "phone", J.s(u, "mobilePhone"),
                "mobilePhone", J.s(u, "mobilePhone"), "headPortrait", q.url(J.s(u, "headPortrait", "")),
                "nickName", J.s(u, "nickName", ""), "openId", J.s(u, "openId", ""), "address", J.s(u, "address", ""),
                "dealerName", J.s(dealer, "dealerName"), "dealerCode", J.s(dealer, "dealerCode"),
                "appRole", q.role, "wechat", J.s(u, "wechat", ""), "email", J.s(u, "email", ""),
                "brokerId", J.s(u, "userId"), "brokerName", J.s(u, "employeeName"), "headImg", q.url(J.s(u, "headPortrait", "")),
                "avatar", q.url(J.s(u, "headPortrait", "")), "weChat", J.s(u, "wechat", ""), "name", J.s(u, "employeeName"),
                "longitude", J.s(dealer, "longitude", ""), "latitude", J.s(dealer, "latitude", ""),
                "dealerShortName", J.s(dealer, "dealerShortName", ""), "dealerContactAddress", J.s(dealer, "address", ""),
                "dealerId", J.l(dealer, "dealerId", 0), "typeName", J.s(st.object("roleNames"), q.role == null ? "" : q.role, ""),
                "position", J.s(st.object("roleNames"), q.role == null ? "" : q.role, ""));
    }

    private Object updateEmpInfo(Req q) {
        JsonObject b = q.bo();
        if (J.ns(b, "headPortrait") != null) {
            q.user.addProperty("headPortrait", J.s(b, "headPortrait"));
        }
        if (J.ns(b, "address") != null) {
            q.user.addProperty("address", J.s(b, "address"));
        }
        return J.ok("修改成功");
    }

    private Object brokerInfo(Req q) {
        return J.ok(card(q));
    }

    private Object updateBusiness(Req q) {
        JsonObject b = q.bo();
        for (String k : new String[]{"headPortrait", "wechat", "address", "email"}) {
            if (J.ns(b, k) != null) {
                q.user.addProperty(k, J.s(b, k));
            }
        }
        return J.ok("修改成功");
    }

    // ---- captcha ----

    /** Issues a new 4-digit captcha for the device and returns it as a base64 PNG. */
    private String newCaptcha(String device) throws IOException {
        String code = String.format("%04d", random.nextInt(10000));
        st.captchas.put(device, code);
        System.out.println("[captcha] deviceId=" + device + " code=" + code);
        return Base64.getEncoder().encodeToString(png(code));
    }

    /** 5x7 pixel digits, drawn without fonts so it works on a headless machine. */
    private static final String[] DIGITS = {
        "01110100011001110101110011000101110", "00100011000010000100001000010001110",
        "01110100010000100010001000100011111", "11111000100010000010000011000101110",
        "00010001100101010010111110001000010", "11111100001111000001000011000101110",
        "00110010001000011110100011000101110", "11111000010001000100010000100001000",
        "01110100011000101110100011000101110", "01110100011000101111000010001001100"};

    static byte[] png(String code) throws IOException {
        int scale = 4;
        int w = (code.length() * 7 + 4) * scale;
        int h = 11 * scale;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                img.setRGB(x, y, 0xF2F2F2);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String bits = DIGITS[code.charAt(i) - '0'];
            for (int row = 0; row < 7; row++) {
                for (int col = 0; col < 5; col++) {
                    if (bits.charAt(row * 5 + col) == '1') {
                        int x0 = (2 + i * 7 + col) * scale;
                        int y0 = (2 + row) * scale;
                        for (int dx = 0; dx < scale; dx++) {
                            for (int dy = 0; dy < scale; dy++) {
                                img.setRGB(x0 + dx, y0 + dy, 0x2050A0);
                            }
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
