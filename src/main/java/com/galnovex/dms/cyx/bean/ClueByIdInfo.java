package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/actioned/selectClueActionedInfoById
 * (CustomerApi.getClueInfoById). No caller reads its content.
 */
public class ClueByIdInfo {

}
