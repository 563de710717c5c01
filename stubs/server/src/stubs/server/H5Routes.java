// Stand-in for the H5 server of the app's WebViews (BaseApplcation's addresses): the reports page
// (h5/tel, StatementActivity) and the managers' dashboards (h5/sale-manager,
// IntentionFragmentSaleManagerNew; h5/tel-manager, IntentionFragmentTelManager). Each page reads
// the session through the app's bridge (window.Android.getLonginMessage(), or the app's own
// javascript:getLonginMessage('…') once it has loaded) and offers one link per bridge call its
// screen handles.
package stubs.server;

import java.nio.charset.StandardCharsets;

final class H5Routes {

    /** Per page: its title, then pairs of bridge call and link text, as the page's screen handles them. */
    private static final String[][] PAGES = {
            {"tel", "报表", "goToNextPage('5')", "基盘审核", "goToSpreadTable()", "营销报表", "personalCenter()", "返回我的"},
            {"sale-manager", "销售经理工作台", "goToNextPage('1')", "待分配潜客", "goToNextPage('2')", "无效/战败审核",
                    "goToNextPage('3')", "战败审批", "goToNextPage('4')", "订单审核", "goToNextPage('5')", "基盘审核",
                    "gotoAppPage('1')", "潜客管理", "gotoAppPage('2')", "订单管理", "gotoAppPage('3')", "库存查询",
                    "gotoAppPage('4')", "战败审批", "gotoAppPage('5')", "客流审核", "goToSpreadTable()", "营销报表"},
            {"tel-manager", "网销经理工作台", "goToNextPage('1')", "待分配潜客", "goToNextPage('2')", "无效/战败审核",
                    "goToNextPage('3')", "战败审核", "goToNextPage('4')", "订单审核", "goToNextPage('5')", "基盘审核",
                    "gotoAppPage('1')", "潜客管理", "gotoAppPage('4')", "无效/战败审核", "gotoAppPage('5')", "客流审核",
                    "goToSpreadTable()", "营销报表"},
    };

    private final Store st;

    H5Routes(Store st) {
        this.st = st;
    }

    void routes(Router r) {
        // a WebView sends no jwt: the page gets the session from the app
        r.open("GET", "h5/{page}/index.html", this::page);
    }

    private Object page(Req q) {
        for (String[] p : PAGES) {
            if (p[0].equals(q.var("page"))) {
                StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + p[1] + "</title></head><body><h3>"
                        + p[1] + "</h3><p id=\"who\">未登录</p>");
                for (int i = 2; i < p.length; i += 2) {
                    html.append("<p><a href=\"#\" onclick=\"Android.").append(p[i]).append(";return false\">").append(p[i + 1]).append("</a></p>");
                }
                html.append("<script>var roles = ").append(st.object("roleNames"))
                        .append(";\nfunction getLonginMessage(s) {\n  var m = typeof s === 'string' ? JSON.parse(s) : s;\n")
                        .append("  document.getElementById('who').textContent = m.jwt ? '已登录：' + String(m.roleType || '').split(',')")
                        .append(".map(function (r) { return roles[r] || r; }).join('、') : '未登录';\n}\n")
                        .append("if (window.Android) {\n  getLonginMessage(Android.getLonginMessage());\n}\n</script></body></html>");
                return Server.bytes(html.toString().getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
            }
        }
        return new J.Reply(404, "<html><body>页面不存在</body></html>".getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }
}
