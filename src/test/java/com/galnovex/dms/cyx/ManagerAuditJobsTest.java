package com.galnovex.dms.cyx;

import android.support.v7.widget.RecyclerView;

import com.galnovex.dms.cyx.ss.activity.SaleManagerDefeatActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Manager audits: invalid/defeat applications, passenger-flow applications, base-customer reviews (J074–J076). */
public class ManagerAuditJobsTest extends TappingTestBase {

    @Test
    public void managerApprovesADefeatApplication() {
        JsonObject application = defeatApplication("100108", "价格原因");
        loginAs("chenjing");
        SaleManagerDefeatActivity screen = launch(SaleManagerDefeatActivity.class);
        waitUntil(() -> shows(screen, "郑雅琴"));
        assertTrue(texts(screen).contains("审批(0)"));

        RecyclerView list = screen.findViewById(R.id.recycle_view);
        tick(list, "郑雅琴");
        assertTrue(texts(screen).contains("审批(1)"));
        press(screen, R.id.ll_examine);
        popupView(R.id.ll_approve).performClick();
        waitUntil(() -> !"70631001".equals(application.get("reviewStatus").getAsString()));
        waitUntil(() -> !shows(screen, "郑雅琴"));
    }

    // ---- helpers ----

    /** A consultant's pending defeat application for a lead, as the defeat form files it. */
    private static JsonObject defeatApplication(String customerId, String reason) {
        JsonObject a = new JsonObject();
        a.addProperty("id", server.store().newId());
        a.addProperty("kind", "defeat");
        a.addProperty("actionType", "70211009");
        a.addProperty("customerBusinessId", customerId);
        a.addProperty("potentialCustomersId", customerId);
        a.addProperty("clueRecordId", customerId);
        a.addProperty("reviewStatus", "70631001");
        a.addProperty("reason", reason);
        a.addProperty("consultant", "张伟");
        a.addProperty("consultantId", "1001");
        a.addProperty("createdAt", String.valueOf(System.currentTimeMillis()));
        return server.store().insert("audits", a);
    }

    /** Ticks the row that shows the text. */
    private static void tick(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                pause();
                list.getChildAt(i).findViewById(R.id.ll_check).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
