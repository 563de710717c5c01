// Stand-in for the DMS quote endpoints (api/cyxdms.clue/customerPrice): a quote from photos
// (priceMode 22501001) or a detailed quote with prices (22501002) is stored on the customer and
// read back by id and in the customer's timeline.
package stubs.server;

import com.google.gson.JsonObject;

final class QuoteRoutes {

    private final Store st;
    private final Leads leads;

    QuoteRoutes(Store st) {
        this.st = st;
        this.leads = Leads.of(st);
    }

    void routes(Router r) {
        r.post("api/cyxdms.clue/customerPrice/insertCustomerPrice", this::insert);
        r.get("api/cyxdms.clue/customerPrice/selectPriceById", this::byId);
    }

    private Object insert(Req q) {
        JsonObject b = q.bo();
        // potentialCustomersId names the customer on both forms; the detailed form's
        // customerBusinessId carries its action id (0 for a new quote)
        JsonObject c = leads.customer(J.ns(b, "potentialCustomersId"));
        if (c == null) {
            c = leads.customer(J.ns(b, "customerBusinessId"));
        }
        if (c == null) {
            return J.fail(4102, "客户不存在");
        }
        String mode = J.s(b, "priceMode", "22501001");
        if ("22501001".equals(mode) && J.ns(b, "priceUrl1") == null) {
            return J.fail(4601, "请上传报价单照片");
        }
        if ("22501002".equals(mode) && J.ns(b, "nakedCarPrice") == null) {
            return J.fail(4602, "请填写裸车价");
        }
        JsonObject p = J.copy(b);
        String id = st.newId();
        p.addProperty("priceId", id);
        p.addProperty("customerBusinessId", J.s(c, "potentialCustomersId"));
        p.addProperty("potentialCustomersId", J.s(c, "potentialCustomersId"));
        p.addProperty("priceMode", mode);
        p.addProperty("actionStatus", mode);
        p.addProperty("consultant", q.userName());
        p.addProperty("createdAt", Store.nowMs());
        p.addProperty("intentLevel", J.s(c, "intentLevel", ""));
        p.addProperty("customerName", J.s(c, "customerName"));
        p.addProperty("mobilePhone", J.s(c, "mobilePhone"));
        if (J.ns(p, "totalPrice") == null) {
            double total = 0;
            for (String k : new String[]{"nakedCarPrice", "purchaseTax", "insurancePremiumPrice", "licensingFeePrice", "fineDecorationPrice", "otherPrice"}) {
                total += J.d(b, k, 0);
            }
            p.addProperty("totalPrice", total == 0 ? "" : String.format("%.2f", total));
        }
        p.addProperty("carName", st.base().carName(J.s(b, "brandId"), J.s(b, "seriesId"), J.s(b, "modelId"), J.s(b, "packageId"), J.s(b, "colorId")));
        st.insert("quotes", p);
        leads.refreshState(c);
        return J.ok(J.obj("priceId", id));
    }

    private Object byId(Req q) {
        JsonObject p = st.find("quotes", "priceId", q.nq("priceId"));
        return p == null ? J.fail(4603, "报价不存在") : J.ok(p);
    }
}
