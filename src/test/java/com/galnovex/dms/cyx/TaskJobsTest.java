package com.galnovex.dms.cyx;

import android.content.Intent;
import android.view.View;

import com.galnovex.dms.cyx.fragments.NeedToDoFragmentTwoSales;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The consultant's home pages: follow-up tasks (J012) and showroom receptions (J028–J031). */
public class TaskJobsTest extends CustomerScreensTestBase {

    @Test
    public void debugDump() {
        MainActivityNew main = launchShown(MainActivityNew.class, loginAs("zhangwei"));
        for (int i = 0; i < 100; i++) {
            layout(main);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try { Thread.sleep(30); } catch (InterruptedException e) { }
        }
        System.out.println("DUMP texts " + texts(main));
        for (android.support.v4.app.Fragment top : main.getSupportFragmentManager().getFragments()) {
            System.out.println("DUMP top " + top + " added=" + top.isAdded() + " view=" + top.getView());
            for (android.support.v4.app.Fragment f : top.getChildFragmentManager().getFragments()) {
                System.out.println("DUMP   child " + f + " args=" + f.getArguments() + " view=" + f.getView());
            }
        }
    }

    @Test
    public void consultantListsHisFutureTasksAndOpensOne() {
        MainActivityNew main = launchShown(MainActivityNew.class, loginAs("zhangwei"));
        waitUntil(() -> shows(main, tasks(main), "王小明") && shows(main, tasks(main), "郑雅琴"));

        tasks(main).findViewById(R.id.tv_car_confirmation).performClick();
        waitUntil(() -> shows(main, tasks(main), "郑雅琴") && !shows(main, tasks(main), "王小明"));
        Intent next = tapUntilStarted(main, () -> inRow(tasks(main), "郑雅琴", R.id.linearLayout).performClick());
        assertEquals(CustomerInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100108", next.getStringExtra("potentialCustomersId"));
    }

    @Test
    public void aBaseCustomerTaskOpensTheBaseCustomerView() {
        MainActivityNew main = launchShown(MainActivityNew.class, loginAs("zhangwei"));
        waitUntil(() -> shows(main, tasks(main), "陈建国"));

        Intent next = tapUntilStarted(main, () -> inRow(tasks(main), "陈建国", R.id.linearLayout).performClick());
        assertEquals(com.galnovex.dms.cyx.ss.activity.JiPanIndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100109", next.getStringExtra("customerBusinessId"));
        assertEquals("70211007", next.getStringExtra("actionType"));
    }

    private static View tasks(MainActivityNew main) {
        return page(main, NeedToDoFragmentTwoSales.class, "0");
    }
}
