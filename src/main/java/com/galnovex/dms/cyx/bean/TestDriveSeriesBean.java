package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * Series picked for a test drive, passed back in the result Intent. No caller reads its content.
 */
public class TestDriveSeriesBean implements Serializable {

}
