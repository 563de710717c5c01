/*
 * Keeps the app's reference lists in local tables reached through SqlLite: addresses, roles,
 * operation codes, clue and customer levels, car brands, series, models, configurations, colors
 * and sales-advisor names. Each reset method opens a SqlLite on one table name and calls
 * allDelete. It then turns the given beans into a list of ContentValues, passes that list to
 * insertCC in one call, and closes. Each get method opens the same table name, builds a condition
 * string or asks for all rows, walks the Cursor into beans, then closes the Cursor before the
 * SqlLite. The methods share nothing but those tables, so a getter only sees rows written by the
 * latest reset of its table.
 */
package com.galnovex.dms.cyx.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.galnovex.dms.cyx.address_pickview.AddressBean;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.DetailNewListBean;
import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBean;
import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBeanWithName;
import com.galnovex.dms.cyx.bean.Dictdata_AreaBean1;
import com.galnovex.dms.cyx.bean.Dictdata_ClueLevelBean;
import com.galnovex.dms.cyx.bean.Dictdata_CusLevelBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.NewDeatilbean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库工具类
 */
public class SqlLiteUtil {
    private SqlLite datadict;

    /**
     * 转义SQL字符串中的单引号
     */
    private static String escapeSql(String value) {
        // Doubles each single quote so a value can sit inside the quoted literals built below; for
        // example O'Neil becomes O''Neil. String.valueOf turns a null argument into the four
        // letters null, so a null code is searched as that text instead of throwing. Percent and
        // underscore are left as they are, so in the LIKE conditions further down they still act
        // as wildcards.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * 重置地址数据库
     */
    public static void resetDataArea(Context context, Dictdata_AreaBean1 bean) {
        // Every table in this class is reached by constructing a SqlLite from the context and a
        // table name; here the flattened address rows live in the table named area.
        SqlLite sqlLite = new SqlLite(context, "area");
        // allDelete runs before the null check. With a null bean or null data, the method still
        // calls allDelete and close, and never calls insertCC.
        sqlLite.allDelete();

        // Rows are gathered here and written in one insertCC call after the whole tree has been
        // walked. Every row fills all nine columns, with empty strings put into the columns of
        // levels the source lacks.
        List<ContentValues> valuess = new ArrayList<>();
        if (bean != null && bean.getData() != null) {
            //遍历表
            for (int i = 0; i < bean.getData().size(); i++) {
                // A province whose city list is null still gets one row holding only its province
                // id, code and name, so getProvinceNameByCode can find it and getAreaData will
                // rebuild it.
                if (bean.getData().get(i).getCity() == null) {
                    ContentValues values = new ContentValues();
                    values.put("province_id", StringUtil.toValidateString(bean.getData().get(i).getProvinceId())); //省id
                    values.put("province_code", StringUtil.toValidateString(bean.getData().get(i).getProvinceCode()));//省code
                    values.put("province_name", StringUtil.toValidateString(bean.getData().get(i).getProvinceName()));//省name
                    values.put("city_id", ""); //市id
                    values.put("city_code", "");//市code
                    values.put("city_name", "");//市name
                    values.put("dict_id", "");//区县id
                    values.put("dict_code", "");//区县code
                    values.put("dict_name", "");//区县name
                    valuess.add(values);
                } else if (bean.getData().get(i).getCity().size() == 0) {
                    // Same province-only row as the null case above, for a city list that exists
                    // but holds no cities.
                    ContentValues values = new ContentValues();
                    values.put("province_id", StringUtil.toValidateString(bean.getData().get(i).getProvinceId())); //省id
                    values.put("province_code", StringUtil.toValidateString(bean.getData().get(i).getProvinceCode()));//省code
                    values.put("province_name", StringUtil.toValidateString(bean.getData().get(i).getProvinceName()));//省name
                    values.put("city_id", ""); //市id
                    values.put("city_code", "");//市code
                    values.put("city_name", "");//市name
                    values.put("dict_id", "");//区县id
                    values.put("dict_code", "");//区县code
                    values.put("dict_name", "");//区县name
                    valuess.add(values);
                } else {
                    //循环
                    for (int j = 0; j < bean.getData().get(i).getCity().size(); j++) {
                        if (bean.getData().get(i).getCity().size() == 0) {
                            ContentValues values = new ContentValues();
                            values.put("province_id", StringUtil.toValidateString(bean.getData().get(i).getProvinceId())); //省id
                            values.put("province_code", StringUtil.toValidateString(bean.getData().get(i).getProvinceCode()));//省code
                            values.put("province_name", StringUtil.toValidateString(bean.getData().get(i).getProvinceName()));//省name
                            values.put("city_id", ""); //市id
                            values.put("city_code", "");//市code
                            values.put("city_name", "");//市name
                            values.put("dict_id", "");//区县id
                            values.put("dict_code", "");//区县code
                            values.put("dict_name", "");//区县name
                            valuess.add(values);
                        } else if (bean.getData().get(i).getCity().get(j).getDist() == null
                                || bean.getData().get(i).getCity().get(j).getDist().size() == 0) {
                            // A city whose district list is null or empty gets one row with its
                            // city columns filled and the three dict_ columns empty, so
                            // getCityNameByCode can still resolve it.
                            ContentValues values = new ContentValues();
                            values.put("province_id", StringUtil.toValidateString(bean.getData().get(i).getProvinceId())); //省id
                            values.put("province_code", StringUtil.toValidateString(bean.getData().get(i).getProvinceCode()));//省code
                            values.put("province_name", StringUtil.toValidateString(bean.getData().get(i).getProvinceName()));//省name
                            values.put("city_id", StringUtil.toValidateString(bean.getData().get(i).getCity().get(j).getCityId())); //市id
                            values.put("city_code", StringUtil.toValidateString(bean.getData().get(i).getCity().get(j).getCityCode()));//市code
                            values.put("city_name", StringUtil.toValidateString(bean.getData().get(i).getCity().get(j).getCityName()));//市name
                            values.put("dict_id", "");//区县id
                            values.put("dict_code", "");//区县code
                            values.put("dict_name", "");//区县name
                            valuess.add(values);
                        } else {
                            // A city whose district list is null or empty gets the city-only row
                            // above instead of running this loop.
                            for (int k = 0; k < bean.getData().get(i).getCity().get(j).getDist().size(); k++) {
                                // One row per district, repeating the province and city columns on
                                // every row. Example: a province with city A holding two districts
                                // and city B holding none yields three rows: two district rows for
                                // A and one city-only row for B.
                                ContentValues values = new ContentValues();
                                values.put("province_id", StringUtil.toValidateString(bean.getData().get(i).getProvinceId())); //省id
                                values.put("province_code", StringUtil.toValidateString(bean.getData().get(i).getProvinceCode()));//省code
                                values.put("province_name", StringUtil.toValidateString(bean.getData().get(i).getProvinceName()));//省name
                                values.put("city_id", StringUtil.toValidateString(bean.getData().get(i).getCity().get(j).getCityId())); //市id
                                values.put("city_code", StringUtil.toValidateString(bean.getData().get(i).getCity().get(j).getCityCode()));//市code
                                values.put("city_name", StringUtil.toValidateString(bean.getData().get(i).getCity().get(j).getCityName()));//市name
                                values.put("dict_id", StringUtil.toValidateString(bean.getData().get(i).getCity().get(j).getDist().get(k).getDistId()));//区县id
                                values.put("dict_code", StringUtil.toValidateString(bean.getData().get(i).getCity().get(j).getDist().get(k).getDistCode()));//区县code
                                values.put("dict_name", StringUtil.toValidateString(bean.getData().get(i).getCity().get(j).getDist().get(k).getDistName()));//区县name
                                valuess.add(values);
                            }
                        }
                    }
                }
            }
            // Called only inside the data check, once for the whole list rather than once per row.
            sqlLite.insertCC(valuess);
        }
        // Reached on every path, including when nothing was inserted.
        sqlLite.close();
    }


    /**
     * 通过编号获取省名称
     */
    public static String getProvinceNameByCode(Context context, String code) {
        // Returned unchanged when no row matches, so an unknown code gives an empty string rather
        // than null.
        String name = "";
        SqlLite sqlLite = new SqlLite(context, "area");
        // Builds a quoted equality on province_id; with code 11 the condition reads
        // province_id='11'. Because every city and district row repeats its province columns, one
        // province id can match many rows.
        String condition = "province_id" + "=" + "'" + escapeSql(code) + "'";
        Cursor cursor = sqlLite.selectBySelections(condition);
        // moveToFirst returns false on an empty cursor, which skips the loop. Otherwise every
        // matching row is visited and each one overwrites name, so the last row read wins. Rows
        // written by resetDataArea for one province entry all repeat that entry's name.
        if (cursor.moveToFirst()) {
            do {
                name = StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("province_name")));
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the SqlLite it came from, the same order every reader in
        // this class keeps.
        cursor.close();
        sqlLite.close();
        return name;
    }

    /**
     * 通过编号获取市名称
     */
    public static String getCityNameByCode(Context context, String code) {
        String name = "";
        SqlLite sqlLite = new SqlLite(context, "area");
        // Matches city_id the same way. A city's row is repeated once per district, so several
        // rows can match, and the last one read supplies the name.
        String condition = "city_id" + "=" + "'" + escapeSql(code) + "'";
        Cursor cursor = sqlLite.selectBySelections(condition);
        if (cursor.moveToFirst()) {
            do {
                name = StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("city_name")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return name;
    }

    /**
     * 通过编号区县名称
     */
    public static String getAreaNameByCode(Context context, String code) {
        String name = "";
        SqlLite sqlLite = new SqlLite(context, "area");
        // District ids live in the column named dict_id, the same name resetDataArea writes.
        String condition = "dict_id" + "=" + "'" + escapeSql(code) + "'";
        Cursor cursor = sqlLite.selectBySelections(condition);
        if (cursor.moveToFirst()) {
            do {
                // An unknown district id leaves name as the empty string set above.
                name = StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_name")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return name;
    }

    /**
     * 重置所有AppRoles角色数据
     */

    public static void resetDictDataAppRoles(Context context, List<Dictdata_AppRolesBean> beans) {
        // The roles table is written by three reset methods, and each begins with allDelete. Its
        // contents therefore come from whichever of them ran last.
        SqlLite sqlLite = new SqlLite(context, "roles");
        sqlLite.allDelete();

        List<ContentValues> valuess = new ArrayList<>();
        // A null or empty list skips building rows and skips insertCC; the same guard appears in
        // every reset method below.
        if (beans != null && beans.size() != 0) {
            for (int i = 0; i < beans.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("dealer_code", StringUtil.toValidateString(beans.get(i).getDEALER_CODE()));//集团代码
                values.put("role_code", StringUtil.toValidateString(beans.get(i).getROLE()));//角色码
                // role_name is not read from the bean. It is derived from the role code through
                // JudgeUtil.getRoleNameByRoleCode and is put without toValidateString.
                values.put("role_name", JudgeUtil.getRoleNameByRoleCode(beans.get(i).getROLE())); //角色名
                valuess.add(values);
            }
            sqlLite.insertCC(valuess);
        }
        sqlLite.close();
    }

    /**
     * 重置单个角色数据
     */
    public static void resetDictDataNewAppRoles(Context context, List<NewDeatilbean.DataBean.RolesBean> beans) {
        // Writes the same three columns as resetDictDataAppRoles, from a different bean type whose
        // getters are getDealerCode and getRole.
        SqlLite sqlLite = new SqlLite(context, "roles");
        sqlLite.allDelete();

        List<ContentValues> valuess = new ArrayList<>();
        if (beans != null && beans.size() != 0) {
            for (int i = 0; i < beans.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("dealer_code", StringUtil.toValidateString(beans.get(i).getDealerCode()));//集团代码
                values.put("role_code", StringUtil.toValidateString(beans.get(i).getRole()));//角色码
                // As above, the name comes from JudgeUtil rather than from the bean.
                values.put("role_name", JudgeUtil.getRoleNameByRoleCode(beans.get(i).getRole())); //角色名
                valuess.add(values);
            }
            sqlLite.insertCC(valuess);
        }
        sqlLite.close();
    }

    /**
     * 重置装配多角色数据
     */
    public static void resetDictDataNewAppMoreRoles(Context context, List<DetailNewListBean.DataBean.RolesBean> beans) {
        // Fills all fourteen columns that getRolesListCurrent reads, unlike the two reset methods
        // above, which fill three.
        SqlLite sqlLite = new SqlLite(context, "roles");
        sqlLite.allDelete();

        List<ContentValues> valuess = new ArrayList<>();
        if (beans != null && beans.size() != 0) {
            for (int i = 0; i < beans.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("dealer_code", StringUtil.toValidateString(beans.get(i).getDealerCode()));//集团代码
                values.put("role_code", StringUtil.toValidateString(beans.get(i).getRole()));//角色码
                // Here role_name comes from the bean's position name instead of JudgeUtil. The
                // same role code can therefore carry a different name depending on which reset
                // wrote the table.
                values.put("role_name", StringUtil.toValidateString(beans.get(i).getPositionName())); //角色名
                values.put("company_code", StringUtil.toValidateString(beans.get(i).getCompanyCode())); //公司
                values.put("company_id", StringUtil.toValidateString(beans.get(i).getCompanyId())); //公司
                values.put("data_type", StringUtil.toValidateString(beans.get(i).getDataType()));
                values.put("dealer_id", StringUtil.toValidateString(beans.get(i).getDealerId()));
                values.put("dealer_name", StringUtil.toValidateString(beans.get(i).getDealerName()));
                values.put("dealer_org_id", StringUtil.toValidateString(beans.get(i).getDealerOrgId()));
                values.put("user_org_id", StringUtil.toValidateString(beans.get(i).getUserOrgId()));
                values.put("org_id", StringUtil.toValidateString(beans.get(i).getOrgId()));
                values.put("org_ids", StringUtil.toValidateString(beans.get(i).getOrgIds()));
                values.put("org_code", StringUtil.toValidateString(beans.get(i).getOrgCode()));
                values.put("org_name", StringUtil.toValidateString(beans.get(i).getOrgName()));
                valuess.add(values);
            }
            sqlLite.insertCC(valuess);
        }
        sqlLite.close();
    }

    /**
     * 重置运营编码
     */
    public static void resetDictDataTCCode(Context context, List<Dictdata_TCCodeBean> beans) {
        // Operation codes are kept as code_id and code_cn_desc pairs. getTcNameByCode looks one up
        // by exact id, and getTcCodeListByType looks them up by id prefix.
        SqlLite sqlLite = new SqlLite(context, "tc_code");
        sqlLite.allDelete();

        List<ContentValues> valuess = new ArrayList<>();
        if (beans != null && beans.size() != 0) {
            for (int i = 0; i < beans.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("code_id", StringUtil.toValidateString(beans.get(i).getCodeId())); //id
                values.put("code_cn_desc", StringUtil.toValidateString(beans.get(i).getCodeCnDesc())); //值
                valuess.add(values);
            }
            sqlLite.insertCC(valuess);
        }
        sqlLite.close();
    }

    /**
     * 重置线索等级数据
     */
    public static void resetDictDataClueLevel(Context context, List<Dictdata_ClueLevelBean> beans) {
        // Clue levels keep days and the show flag next to id, code and name. getClueLevelByCode
        // and getClueLevelList read the same eight columns back.
        SqlLite sqlLite = new SqlLite(context, "clue_level");
        sqlLite.allDelete();

        List<ContentValues> valuess = new ArrayList<>();
        if (beans != null && beans.size() != 0) {
            for (int i = 0; i < beans.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("clue_level_id", StringUtil.toValidateString(beans.get(i).getId())); //线索等级ID
                values.put("clue_level_code", StringUtil.toValidateString(beans.get(i).getLevel())); //线索等级编码
                values.put("clue_level_name", StringUtil.toValidateString(beans.get(i).getLevelName())); //线索等级名称
                // days is put as the bean returns it, without toValidateString, and is read back
                // with Cursor.getInt.
                values.put("days", beans.get(i).getDays());       //线索自动逾期天数
                values.put("colorvalue", StringUtil.toValidateString(beans.get(i).getColorValue())); //颜色
                values.put("dealer_code", StringUtil.toValidateString(beans.get(i).getDEALER_CODE())); //集团码
                values.put("dealer_id", StringUtil.toValidateString(beans.get(i).getDEALER_ID())); //集团ID
                values.put("is_show", StringUtil.toValidateString(beans.get(i).getIsShow())); //是否显示
                valuess.add(values);
            }
            sqlLite.insertCC(valuess);
        }
        sqlLite.close();
    }

    /**
     * 重置客户等级数据
     */
    public static void resetDictDataCusLevel(Context context, List<Dictdata_CusLevelBean> beans) {
        // Customer levels store nine columns. Compared with clue levels, they add cus_trace_name
        // and is_valid and leave out dealer_id.
        SqlLite sqlLite = new SqlLite(context, "cus_level");
        sqlLite.allDelete();

        List<ContentValues> valuess = new ArrayList<>();
        if (beans != null && beans.size() != 0) {
            for (int i = 0; i < beans.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("cus_level_id", StringUtil.toValidateString(beans.get(i).getId())); //客户等级ID
                values.put("cus_level_code", StringUtil.toValidateString(beans.get(i).getLevel())); //客户等级编码
                values.put("cus_level_name", StringUtil.toValidateString(beans.get(i).getLevelName())); //客户等级名称
                values.put("cus_trace_name", StringUtil.toValidateString(beans.get(i).getTraceName())); //跟踪销售顾问级别
                values.put("days", beans.get(i).getDays());       //自动逾期天数
                values.put("colorvalue", StringUtil.toValidateString(beans.get(i).getColorValue())); //颜色
                values.put("dealer_code", StringUtil.toValidateString(beans.get(i).getDEALER_CODE())); //集团码
                values.put("is_valid", StringUtil.toValidateString(beans.get(i).getIS_VALID())); //是否激活
                values.put("is_show", StringUtil.toValidateString(beans.get(i).getIsShow())); //是否显示
                valuess.add(values);
            }
            sqlLite.insertCC(valuess);
        }
        sqlLite.close();
    }

    /**
     * 通过code获取bean
     */
    public static Dictdata_CusLevelBean getCusLevelByCode(Context context, String code) {
        SqlLite sqlLite = new SqlLite(context, "cus_level");
        // Exact match on cus_level_code, quoted after escapeSql.
        String condition = "cus_level_code" + "=" + "'" + escapeSql(code) + "'";
        Cursor cursor = sqlLite.selectBySelections(condition);
        // Created before the result is read, so an unknown code returns this empty bean instead of
        // null. Callers cannot tell a miss from a hit by nullness alone.
        Dictdata_CusLevelBean bean = new Dictdata_CusLevelBean();
        if (cursor.moveToFirst()) {
            // Each matching row overwrites every field, so with duplicate codes the bean holds the
            // last row's values.
            do {
                bean.setId(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("cus_level_id"))));
                bean.setLevel(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("cus_level_code"))));
                bean.setLevelName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("cus_level_name"))));
                bean.setTraceName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("cus_trace_name"))));
                // days is the only field read as a number; the others are read as strings and
                // passed through toValidateString.
                bean.setDays(cursor.getInt(cursor.getColumnIndex("days")));
                bean.setColorValue(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("colorvalue"))));
                bean.setDEALER_CODE(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_code"))));
                bean.setIS_VALID(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_valid"))));
                bean.setIsShow(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_show"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return bean;
    }

    /**
     * 获取客户等级列表(排除 is_show 为 10041002 的数据)
     */
    public static List<Dictdata_CusLevelBean> getCusLevelList(Context context) {
        List<Dictdata_CusLevelBean> list = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(context, "cus_level");
        // Rows whose is_show equals 10041002 are left out. The literal is written without quotes,
        // unlike the code conditions elsewhere.
        String condition = " is_show != 10041002 ";
        // This calls selectBySelectionsAsc rather than selectBySelections. A fresh bean is created
        // for each row, so every list element is separate.
        Cursor cursor = sqlLite.selectBySelectionsAsc(condition);
        if (cursor.moveToFirst()) {
            do {
                Dictdata_CusLevelBean bean = new Dictdata_CusLevelBean();
                bean.setId(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("cus_level_id"))));
                bean.setLevel(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("cus_level_code"))));
                bean.setLevelName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("cus_level_name"))));
                bean.setTraceName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("cus_trace_name"))));
                bean.setDays(cursor.getInt(cursor.getColumnIndex("days")));
                bean.setColorValue(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("colorvalue"))));
                bean.setDEALER_CODE(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_code"))));
                bean.setIS_VALID(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_valid"))));
                bean.setIsShow(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_show"))));
                list.add(bean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return list;
    }

    /**
     * Looks up one clue level by exact clue_level_code. It returns a new empty bean when nothing
     * matches, and the last matching row's values when several match.
     */
    public static Dictdata_ClueLevelBean getClueLevelByCode(Context context, String code) {
        SqlLite sqlLite = new SqlLite(context, "clue_level");
        String condition = "clue_level_code" + "=" + "'" + escapeSql(code) + "'";
        Cursor cursor = sqlLite.selectBySelections(condition);
        Dictdata_ClueLevelBean bean = new Dictdata_ClueLevelBean();
        if (cursor.moveToFirst()) {
            do {
                bean.setId(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("clue_level_id"))));
                bean.setLevel(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("clue_level_code"))));
                bean.setLevelName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("clue_level_name"))));
                bean.setDays(cursor.getInt(cursor.getColumnIndex("days")));
                bean.setColorValue(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("colorvalue"))));
                bean.setDEALER_CODE(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_code"))));
                bean.setDEALER_ID(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_id"))));
                bean.setIsShow(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_show"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return bean;
    }

    /**
     * 获取线索等级列表(排除 is_show 为 10041002 的数据)
     */
    public static List<Dictdata_ClueLevelBean> getClueLevelList(Context context) {
        List<Dictdata_ClueLevelBean> list = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(context, "clue_level");
        // Same is_show exclusion as getCusLevelList, so both level lists drop rows by the same
        // rule.
        String condition = " is_show != 10041002 ";
        Cursor cursor = sqlLite.selectBySelectionsAsc(condition);
        if (cursor.moveToFirst()) {
            do {
                Dictdata_ClueLevelBean bean = new Dictdata_ClueLevelBean();
                bean.setId(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("clue_level_id"))));
                bean.setLevel(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("clue_level_code"))));
                bean.setLevelName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("clue_level_name"))));
                bean.setDays(cursor.getInt(cursor.getColumnIndex("days")));
                bean.setColorValue(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("colorvalue"))));
                bean.setDEALER_CODE(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_code"))));
                bean.setDEALER_ID(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_id"))));
                bean.setIsShow(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_show"))));
                list.add(bean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return list;
    }


    /**
     * 通过编号获取运营名称
     */
    public static String getTcNameByCode(Context context, String code) {
        String name = "";
        SqlLite sqlLite = new SqlLite(context, "tc_code");
        // Exact match on code_id. It returns an empty string when the id is absent, and the last
        // matching description when the id repeats.
        String condition = "code_id" + "=" + "'" + escapeSql(code) + "'";
        Cursor cursor = sqlLite.selectBySelections(condition);
        if (cursor.moveToFirst()) {
            do {
                name = StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("code_cn_desc")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return name;
    }

    /**
     * 获取TC码数据列表
     *
     * @param context 当前页面
     * @param type    当前TC码类型
     * @return TC码列表
     */
    public static List<Dictdata_TCCodeBean> getTcCodeListByType(Context context, String type) {
        List<Dictdata_TCCodeBean> list = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(context, "tc_code");
        // Prefix match: with type A1 the condition is code_id like 'A1%', so every id beginning
        // with those characters is returned, including an id equal to A1 itself.
        String condition = "code_id" + " like " + "'" + escapeSql(type) + "%'";
        Cursor cursor = sqlLite.selectBySelections(condition);
        if (cursor.moveToFirst()) {
            do {
                Dictdata_TCCodeBean bean = new Dictdata_TCCodeBean();
                // Each row becomes its own bean with only code_id and code_cn_desc set.
                bean.setCodeId(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("code_id"))));
                bean.setCodeCnDesc(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("code_cn_desc"))));
                list.add(bean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return list;
    }

    /**
     * 获取所有地址数据列表
     *
     * @param context 当前页面
     * @return 所有地址数据列表
     */
    public static List<Dictdata_AreaBean1.DataBean> getAreaData(Context context) {
        // Rebuilds the province, city and district tree from the flat area rows written by
        // resetDataArea. Each row is placed in three steps: find its province by id among those
        // built so far, find its city by id inside that province, then find its district by id
        // inside that city. Any missing level is created along the way. Entries keep the order of
        // their first row, and each search is a linear scan of the entries built so far.
        List<Dictdata_AreaBean1.DataBean> beans = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(context, "area");
        // allSelectAsc applies no filter. The order it returns rows in decides the order of
        // provinces, cities and districts in the result.
        Cursor cursor = sqlLite.allSelectAsc();
        if (cursor.moveToFirst()) {
            do {
                boolean isProvinceExist = false;
                List<Dictdata_AreaBean1.DataBean.CityBean> cityBeans = null;
                // Provinces match by province_id only; the code and name on later rows of the same
                // id are not used.
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).getProvinceId()
                            .equals(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("province_id"))))) {
                        isProvinceExist = true;
                        cityBeans = beans.get(i).getCity();
                        break;
                    }
                }
                // The first row of a province creates its entry and a new city list. That list is
                // passed to the constructor and kept in cityBeans, and later rows of this province
                // reach their cities through getCity.
                if (!isProvinceExist) {
                    cityBeans = new ArrayList<>();
                    beans.add(new Dictdata_AreaBean1.DataBean(
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("province_code"))),
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("province_name"))),
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("province_id"))), cityBeans));
                }

                // Cities are searched only inside the matched province, so the same city_id under
                // two provinces gives two separate city entries.
                boolean isCityExist = false;
                List<Dictdata_AreaBean1.DataBean.CityBean.DistBean> distBeans = null;
                for (int i = 0; i < cityBeans.size(); i++) {
                    if (cityBeans.get(i).getCityId()
                            .equals(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("city_id"))))) {
                        isCityExist = true;
                        distBeans = cityBeans.get(i).getDist();
                        break;
                    }
                }

                // A province-only row, whose city columns were written empty, also passes through
                // this step and the district step, so it yields a city entry and a district entry
                // built from those blank columns.
                if (!isCityExist) {
                    distBeans = new ArrayList<>();
                    cityBeans.add(new Dictdata_AreaBean1.DataBean.CityBean(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("city_name"))),
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("city_code"))),
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("city_id"))), distBeans));
                }

                boolean isDistExist = false;
                Dictdata_AreaBean1.DataBean.CityBean.DistBean distBean = null;
                // Districts are searched only inside the matched city's list.
                for (int i = 0; i < distBeans.size(); i++) {
                    if (distBeans.get(i).getDistId()
                            .equals(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_id"))))) {
                        isDistExist = true;
                        distBean = distBeans.get(i);
                        // A repeated district id in the same city refreshes code and name from the
                        // later row instead of adding a second entry.
                        distBean.setDistCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_code"))));
                        distBean.setDistName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_name"))));
                        break;
                    }
                }
                // The DistBean constructor takes code, id and name in that order, which differs
                // from the column order of the row.
                if (!isDistExist) {
                    distBeans.add(new Dictdata_AreaBean1.DataBean.CityBean.DistBean(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_code"))),
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_id"))),
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_name")))));
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        // The list is empty when the cursor has no rows, since the loop never runs.
        return beans;
    }

    /**
     * 获取所有地址数据列表
     *
     * @param context 当前页面
     * @return 所有地址数据列表
     */
    public static List<AddressBean> getAddressData(Context context) {
        // Builds the same three-level tree as getAreaData, matching by the same ids in the same
        // order, but into AddressBean nodes. Every new province, city and district node is created
        // with an extra boolean argument set to false.
        List<AddressBean> beans = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(context, "area");
        Cursor cursor = sqlLite.allSelectAsc();
        if (cursor.moveToFirst()) {
            do {
                boolean isProvinceExist = false;
                List<AddressBean.CityBean> cityBeans = null;
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).getProvinceId()
                            .equals(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("province_id"))))) {
                        isProvinceExist = true;
                        cityBeans = beans.get(i).getCity();
                        break;
                    }
                }
                if (!isProvinceExist) {
                    cityBeans = new ArrayList<>();
                    // Each newly seen province is constructed with false and the new city list.
                    beans.add(new AddressBean(
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("province_code"))),
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("province_name"))),
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("province_id"))), false, cityBeans));
                }

                boolean isCityExist = false;
                List<AddressBean.CityBean.DistBean> distBeans = null;
                for (int i = 0; i < cityBeans.size(); i++) {
                    if (cityBeans.get(i).getCityId()
                            .equals(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("city_id"))))) {
                        isCityExist = true;
                        distBeans = cityBeans.get(i).getDist();
                        break;
                    }
                }

                if (!isCityExist) {
                    distBeans = new ArrayList<>();
                    // New cities are constructed with false and their new district list, the same
                    // way as in getAreaData.
                    cityBeans.add(new AddressBean.CityBean(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("city_name"))),
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("city_code"))),
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("city_id"))), false, distBeans));
                }

                boolean isDistExist = false;
                AddressBean.CityBean.DistBean distBean = null;
                for (int i = 0; i < distBeans.size(); i++) {
                    if (distBeans.get(i).getDistId()
                            .equals(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_id"))))) {
                        isDistExist = true;
                        distBean = distBeans.get(i);
                        // As in getAreaData, a duplicate district id updates code and name in
                        // place.
                        distBean.setDistCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_code"))));
                        distBean.setDistName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_name"))));
                        break;
                    }
                }
                if (!isDistExist) {
                    // New districts also receive false as their last constructor argument.
                    distBeans.add(new AddressBean.CityBean.DistBean(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_code"))),
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_id"))),
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_name"))), false));
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return beans;
    }

    /**
     * 获取当前账号角色数量（当前用户）
     */
    public static int getRolesCountCurrent(Context context) {
        // Counts every row that allSelectAsc returns for the roles table, whichever reset method
        // wrote them.
        SqlLite sqlLite = new SqlLite(context, "roles");
        Cursor cursor = sqlLite.allSelectAsc();
        // getCount needs no cursor positioning, so no moveToFirst is done before closing.
        int i = cursor.getCount();
        cursor.close();
        sqlLite.close();
        return i;
    }

    /**
     * 获取当前登录账号角色
     */
    public static String getRoleCurrent(Context context) {
        String stringRole = "";
        SqlLite sqlLite = new SqlLite(context, "roles");
        Cursor cursor = sqlLite.allSelectAsc();
        // Only the first row is read. When the table holds several roles the rest are ignored, and
        // an empty table returns the empty string set above.
        if (cursor.moveToFirst()) {
            stringRole = StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("role_code")));
        }
        cursor.close();
        sqlLite.close();
        return stringRole;
    }

    /**
     * 获取当前登录账号角色列表
     */
    public static ArrayList<Dictdata_AppRolesBeanWithName> getRolesListCurrent(Context context) {
        // Reads all fourteen role columns per row. Rows written by resetDictDataAppRoles or
        // resetDictDataNewAppRoles put only dealer_code, role_code and role_name into their
        // ContentValues.
        ArrayList<Dictdata_AppRolesBeanWithName> roles = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(context, "roles");
        Cursor cursor = sqlLite.allSelectAsc();
        if (cursor.moveToFirst()) {
            do {
                // The constructor arguments follow the column order used by
                // resetDictDataNewAppMoreRoles, from dealer_code through org_name.
                Dictdata_AppRolesBeanWithName beans = new Dictdata_AppRolesBeanWithName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_code"))),
                        StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("role_code"))),
                        StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("role_name"))),
                        StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("company_code"))),
                        StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("company_id"))),
                        StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("data_type"))),
                        StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_id"))),
                        StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_name"))),
                        StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_org_id"))),
                        StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("user_org_id"))),
                        StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("org_id"))),
                        StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("org_ids"))),
                        StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("org_code"))),
                        StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("org_name"))));
                roles.add(beans);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return roles;
    }

    /**
     * 重置汽车品牌数据
     */
    public static void resetCarBrandData(Context context, List<BrandsallBean> beans) {
        // Brand values are put exactly as the getters return them, with no toValidateString
        // applied.
        SqlLite sqlLite = new SqlLite(context, "car_brand_data");
        sqlLite.allDelete();

        List<ContentValues> valuess = new ArrayList<>();
        if (beans != null && beans.size() != 0) {
            for (int i = 0; i < beans.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("brand_id", beans.get(i).getBrandId());//品牌id
                values.put("dealer_code", beans.get(i).getDealerCode());//集团code
                values.put("brand_code", beans.get(i).getBrandCode());//品牌code
                values.put("brand_name", beans.get(i).getBrandName());//品牌name
                values.put("data_sources", beans.get(i).getDataSources()); //数据来源
                values.put("is_valid", beans.get(i).getIsValid()); //是否有效
                values.put("is_vehicle_sales_brand", beans.get(i).getIsVehicleSalesBrand()); //是否车厂品牌
                valuess.add(values);
            }
            sqlLite.insertCC(valuess);
        }
        sqlLite.close();
    }

    /**
     * 获取汽车品牌
     */
    public static List<BrandsallBean> getCarBrand(Context context) {
        List<BrandsallBean> beans = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(context, "car_brand_data");
        Cursor cursor = sqlLite.allSelectAsc();
        if (cursor.moveToFirst()) {
            do {
                BrandsallBean bean = new BrandsallBean();
                // brand_id is parsed back with Integer.parseInt, so a stored value that is not a
                // decimal integer in int range makes this throw NumberFormatException.
                bean.setBrandId(Integer.parseInt(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("brand_id")))));
                bean.setDealerCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_code"))));
                bean.setBrandCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("brand_code"))));
                bean.setBrandName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("brand_name"))));
                bean.setDataSources(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("data_sources"))));
                bean.setIsValid(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_valid"))));
                bean.setIsVehicleSalesBrand(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_vehicle_sales_brand"))));
                beans.add(bean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return beans;
    }

    /**
     * 保存车系数据
     */
    public static void resetCarSeriessData(Context context, List<SeriessdictBean> beans, String url) {
        // Series rows carry the caller's url on every row; getCarSeriressListByBrandId selects
        // them by a prefix of that column.
        SqlLite sqlLite = new SqlLite(context, "car_seriess_data");
        sqlLite.allDelete();

        List<ContentValues> valuess = new ArrayList<>();
        if (beans != null && beans.size() != 0) {
            for (int i = 0; i < beans.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("series_id", beans.get(i).getSeriesId());//车系id
                // The column is named dealer_dode here and is read back under that same name.
                values.put("dealer_dode", beans.get(i).getDealerCode());//集团code
                values.put("series_code", beans.get(i).getSeriesCode());//车系code
                values.put("series_name", beans.get(i).getSeriesName());//车系name
                values.put("series_data_sources", beans.get(i).getSeriesDataSources()); //车系数据来源
                values.put("is_import", beans.get(i).getIsImport()); //是否进口
                values.put("brand_id", beans.get(i).getBrandId());//品牌id
                values.put("brand_code", beans.get(i).getBrandCode());//品牌code
                values.put("brand_name", beans.get(i).getBrandName());//品牌name
                values.put("brand_data_sources", beans.get(i).getBrandDataSources()); //数据来源
                values.put("is_vehicle_sales_brand", beans.get(i).getIsVehicleSalesBrand()); //是否车厂品牌
                // Because allDelete runs first, the table holds only the series saved with the
                // latest url. Example: after a reset with url A12, a query with A1 or A12 finds
                // these rows by prefix, while A123 finds none.
                values.put("url", url);//后缀
                valuess.add(values);
            }
            sqlLite.insertCC(valuess);
        }
        sqlLite.close();
    }

    /**
     * 获取车系列表
     */
    public static List<SeriessdictBean> getCarSeriressListByBrandId(Context context, String url) {
        List<SeriessdictBean> beans = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(context, "car_seriess_data");
        // Filters only on the url prefix; brand_id takes no part in the condition.
        String condition = "url" + " like " + "'" + escapeSql(url) + "%'";
        Cursor cursor = sqlLite.selectBySelections(condition);
        if (cursor.moveToFirst()) {
            do {
                SeriessdictBean bean = new SeriessdictBean();
                // series_id is parsed with Long.parseLong, which throws NumberFormatException on a
                // non-numeric value. brand_id is kept as a string.
                bean.setSeriesId(Long.parseLong(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("series_id")))));
                bean.setDealerCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_dode"))));
                bean.setSeriesCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("series_code"))));
                bean.setSeriesName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("series_name"))));
                bean.setSeriesDataSources(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("series_data_sources"))));
                bean.setIsImport(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_import"))));
                bean.setBrandId(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("brand_id"))));
                bean.setBrandCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("brand_code"))));
                bean.setBrandName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("brand_name"))));
                bean.setBrandDataSources(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("brand_data_sources"))));
                bean.setIsVehicleSalesBrand(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_vehicle_sales_brand"))));
                cursor.getString(cursor.getColumnIndex("url"));
                beans.add(bean);
            } while (cursor.moveToNext());
        }
        // Writes the whole list to the log at error level under the tag carseriess, using the
        // list's toString.
        Log.e("carseriess", beans.toString());
        cursor.close();
        sqlLite.close();
        return beans;
    }

    /**
     * 保存车型数据
     */
    public static void resetCarMoldeData(Context context, List<ModelsdictBean> beans, String url) {
        // Models are stored with their series and brand columns repeated on each row, plus the
        // caller's url. allDelete leaves only the models of the latest url.
        SqlLite sqlLite = new SqlLite(context, "car_model_data");
        sqlLite.allDelete();

        List<ContentValues> valuess = new ArrayList<>();
        if (beans != null && beans.size() != 0) {
            for (int i = 0; i < beans.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("model_id", beans.get(i).getModelId());//车型id
                values.put("dealer_code", beans.get(i).getDealerCode());//集团code
                values.put("model_code", beans.get(i).getModelCode());//车型code
                values.put("model_name", beans.get(i).getModelName());//车型name
                values.put("model_group_name", beans.get(i).getModelGroupName());//车型所属车型组名称
                values.put("model_group_code", beans.get(i).getModelGroupCode());//车型所属车型组代码
                values.put("model_data_sources", beans.get(i).getModelDataSources());//车型数据来源
                values.put("series_id", beans.get(i).getSeriesId()); //车系id
                values.put("series_code", beans.get(i).getSeriesCode()); //车系code
                values.put("series_name", beans.get(i).getSeriesName()); //车系name
                values.put("series_data_sources", beans.get(i).getSeriesDataSources()); //数据来源
                values.put("is_import", beans.get(i).getIsImport()); //是否进口
                values.put("brand_id", beans.get(i).getBrandId());//品牌id
                values.put("brand_code", beans.get(i).getBrandCode());//品牌code
                values.put("brand_name", beans.get(i).getBrandName());//品牌name
                values.put("brand_data_sources", beans.get(i).getBrandDataSources());//品牌数据来源
                values.put("is_vehicle_sales_brand", beans.get(i).getIsVehicleSalesBrand()); //是否车厂品牌
                values.put("url", url);//后缀
                valuess.add(values);
            }
            sqlLite.insertCC(valuess);
        }
        sqlLite.close();
    }

    /**
     * 获取车型列表
     */
    public static List<ModelsdictBean> getCarModleListBySeriesId(Context context, String url) {
        List<ModelsdictBean> beans = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(context, "car_model_data");
        // Same url prefix filter as the series lookup; the series id in the method name is not
        // part of the condition.
        String condition = "url" + " like " + "'" + escapeSql(url) + "%'";
        Cursor cursor = sqlLite.selectBySelections(condition);
        if (cursor.moveToFirst()) {
            do {
                ModelsdictBean bean = new ModelsdictBean();
                // model_id is parsed with Long.parseLong and throws on a non-numeric value, while
                // series_id and brand_id stay strings.
                bean.setModelId(Long.parseLong(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("model_id")))));
                bean.setDealerCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_code"))));
                bean.setModelCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("model_code"))));
                bean.setModelName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("model_name"))));
                bean.setModelGroupName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("model_group_name"))));
                bean.setModelGroupCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("model_group_code"))));
                bean.setModelDataSources(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("model_data_sources"))));
                bean.setSeriesId(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("series_id"))));
                bean.setSeriesCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("series_code"))));
                bean.setSeriesName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("series_name"))));
                bean.setSeriesDataSources(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("series_data_sources"))));
                bean.setIsImport(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_import"))));
                bean.setBrandId(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("brand_id"))));
                bean.setBrandCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("brand_code"))));
                bean.setBrandName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("brand_name"))));
                bean.setBrandDataSources(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("brand_data_sources"))));
                bean.setIsVehicleSalesBrand(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_vehicle_sales_brand"))));
                beans.add(bean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return beans;
    }

    /**
     * 保存配置数据
     */
    public static void resetCarConfigureData(Context context, List<Carinfo_ConfigsdictBean> beans, String url) {
        // Configurations repeat the model, series and brand columns on each row and are tagged
        // with the caller's url. allDelete keeps only the latest url's configurations.
        SqlLite sqlLite = new SqlLite(context, "car_configure_data");
        sqlLite.allDelete();

        List<ContentValues> valuess = new ArrayList<>();
        if (beans != null && beans.size() != 0) {
            for (int i = 0; i < beans.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("package_id", beans.get(i).getPackageId());//配置id
                values.put("dealer_code", beans.get(i).getDealerCode());//集团code
                values.put("config_code", beans.get(i).getConfigCode());//配置code
                values.put("config_name", beans.get(i).getConfigName());//配置名称
                // tax_purchase_price is stored as the getter returns it and is read back as a
                // string.
                values.put("tax_purchase_price", beans.get(i).getTaxPurchasePrice());//含税购入价
                values.put("model_id", beans.get(i).getModelId()); //车型id
                values.put("model_code", beans.get(i).getModelCode()); //车型code
                values.put("model_name", beans.get(i).getModelName()); //车型name
                values.put("model_group_name", beans.get(i).getModelGroupName());//车型所属车型组名称
                values.put("model_group_code", beans.get(i).getModelGroupCode());//车型所属车型组代码
                values.put("model_data_sources", beans.get(i).getModelDataSources());//车型数据来源
                values.put("series_id", beans.get(i).getSeriesId()); //车系id
                values.put("series_code", beans.get(i).getSeriesCode()); //车系code
                values.put("series_name", beans.get(i).getSeriesName()); //车系name
                values.put("series_data_sources", beans.get(i).getSeriesDataSources()); //数据来源
                values.put("is_import", beans.get(i).getIsImport()); //是否进口
                values.put("brand_id", beans.get(i).getBrandId());//品牌id
                values.put("brand_code", beans.get(i).getBrandCode());//品牌code
                values.put("brand_name", beans.get(i).getBrandName());//品牌name
                values.put("brand_data_sources", beans.get(i).getBrandDataSources()); //数据来源
                values.put("is_vehicle_sales_brand", beans.get(i).getIsVehicleSalesBrand()); //是否车厂品牌
                values.put("url", url);//后缀
                valuess.add(values);
            }
            sqlLite.insertCC(valuess);
        }
        sqlLite.close();
    }

    /**
     * 获取配置列表
     */
    public static List<Carinfo_ConfigsdictBean> getCarConfigureListByModelId(Context context, String url) {
        List<Carinfo_ConfigsdictBean> beans = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(context, "car_configure_data");
        // Prefix match on url, as for series and models.
        String condition = "url" + " like " + "'" + escapeSql(url) + "%'";
        Cursor cursor = sqlLite.selectBySelections(condition);
        if (cursor.moveToFirst()) {
            do {
                Carinfo_ConfigsdictBean bean = new Carinfo_ConfigsdictBean();
                // package_id is the only field parsed as a number, with Long.parseLong.
                bean.setPackageId(Long.parseLong(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("package_id")))));
                bean.setDealerCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_code"))));
                bean.setConfigCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("config_code"))));
                bean.setConfigName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("config_name"))));
                bean.setTaxPurchasePrice(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("tax_purchase_price"))));
                bean.setModelId(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("model_id"))));
                bean.setModelCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("model_code"))));
                bean.setModelName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("model_name"))));
                bean.setModelGroupName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("model_group_name"))));
                bean.setModelGroupCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("model_group_code"))));
                bean.setModelDataSources(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("model_data_sources"))));
                bean.setSeriesId(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("series_id"))));
                bean.setSeriesCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("series_code"))));
                bean.setSeriesName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("series_name"))));
                bean.setSeriesDataSources(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("series_data_sources"))));
                bean.setIsImport(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_import"))));
                bean.setBrandId(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("brand_id"))));
                bean.setBrandCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("brand_code"))));
                bean.setBrandName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("brand_name"))));
                bean.setBrandDataSources(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("brand_data_sources"))));
                bean.setIsVehicleSalesBrand(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_vehicle_sales_brand"))));
                beans.add(bean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return beans;
    }

    /**
     * 保存颜色数据
     */
    public static void resetCarColorData(Context context, List<ColorsallBean> beans, String url) {
        // Colors keep just id, dealer code, name and the caller's url, replaced as a whole on each
        // reset.
        SqlLite sqlLite = new SqlLite(context, "car_color_data");
        sqlLite.allDelete();

        List<ContentValues> valuess = new ArrayList<>();
        if (beans != null && beans.size() != 0) {
            for (int i = 0; i < beans.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("color_id", beans.get(i).getColorId());//颜色id
                values.put("dealer_code", beans.get(i).getDealerCode()); //集团code
                values.put("color_name", beans.get(i).getColorName()); //颜色name
                values.put("url", url);//后缀
                valuess.add(values);
            }
            sqlLite.insertCC(valuess);
        }
        sqlLite.close();
    }

    /**
     * 获取颜色列表
     */
    public static List<ColorsallBean> getCarColorListByPackageId(Context context, String url) {
        List<ColorsallBean> beans = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(context, "car_color_data");
        // Prefix match on url; the package id in the method name plays no part in the condition.
        String condition = "url" + " like " + "'" + escapeSql(url) + "%'";
        Cursor cursor = sqlLite.selectBySelections(condition);
        if (cursor.moveToFirst()) {
            do {
                ColorsallBean bean = new ColorsallBean();
                // color_id is parsed with Long.parseLong and throws NumberFormatException on a
                // non-numeric value.
                bean.setColorId(Long.parseLong(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("color_id")))));
                bean.setDealerCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_code"))));
                bean.setColorName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("color_name"))));
                beans.add(bean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return beans;
    }

    /**
     * 重置顾问名单数据
     */
    public static void resetSalesName(Context context, List<PopListBean> beans) {
        // The sales-advisor list is replaced as a whole, with employee_no, name and the bean's
        // isType value stored per row.
        SqlLite sqlLite = new SqlLite(context, "sale_name_data");
        sqlLite.allDelete();

        List<ContentValues> valuess = new ArrayList<>();
        if (beans != null && beans.size() != 0) {
            for (int i = 0; i < beans.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("employee_no", beans.get(i).getEmployeeNo()); //员工代码
                values.put("name", beans.get(i).getName()); // 员工名字
                // The type column stored here is not read back by getSalesName.
                values.put("type", beans.get(i).isType());
                valuess.add(values);
            }
            sqlLite.insertCC(valuess);
        }
        sqlLite.close();
    }

    /**
     * 获取顾问名单
     */
    public static List<PopListBean> getSalesName(Context context) {
        List<PopListBean> list = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(context, "sale_name_data");
        Cursor cursor = sqlLite.allSelectAsc();
        if (cursor.moveToFirst()) {
            do {
                PopListBean beans = new PopListBean();
                // employee_no is set straight from the cursor without toValidateString, unlike
                // name.
                beans.setEmployeeNo(cursor.getString(cursor.getColumnIndex("employee_no")));
                beans.setName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("name"))));
                // type is set to false on every returned bean, whatever the stored column holds.
                beans.setType(false);
                list.add(beans);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return list;
    }
}
