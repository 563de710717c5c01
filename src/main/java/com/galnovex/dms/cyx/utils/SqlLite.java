/*
 * Local SQLite cache of reference data (areas, roles, codes, clue and customer levels, car brand,
 * series, model, configuration and color lists, sales names) kept in one database file. Each
 * instance is bound to one table through TABLE_NAME, and every query, delete and insert method
 * works on that table only, getting a database handle from the helper on each call. onCreate
 * builds the whole schema at once, and a version change drops and recreates every table, so cached
 * rows are discarded and must be loaded again. Query methods return open Cursors that the caller
 * owns and must close.
 */
package com.galnovex.dms.cyx.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class SqlLite extends SQLiteOpenHelper{

    /**
     * Set to the database opened in the constructor and to the one handed to onCreate or
     * onUpgrade; the query and write methods below get their own handle instead of reading this
     * field.
     */
    public SQLiteDatabase db;
    /**
     *表名
     */
    public String TABLE_NAME="area";

    private Context context;

    /**
     * All instances share the file sql_area.db at schema version 3; raising that number makes the
     * next open run onUpgrade. The field initializers holding the CREATE statements run after
     * super() and before this body, so they are set by the time getReadableDatabase may call
     * onCreate. TABLE_NAME is assigned after the open, which works because onCreate and onUpgrade
     * never read it.
     */
    public SqlLite(Context context, String table_name){
        super(context,"sql_area.db",null, 3);
        this.context=context;
        db = getReadableDatabase();
        TABLE_NAME = table_name;
    }

    /**
     * One row per province, city and district combination, with id, code and name columns for each
     * of the three levels.
     */
    String sql = "Create table  area (_id integer primary key autoincrement,province_id " +
            "text,province_code text,province_name text,city_id text,city_code " +
            "text,city_name text,dict_id text,dict_code text,dict_name text);";
    String roles = "Create table  roles (_id integer primary key autoincrement,dealer_code text,"
            + "role_code text,role_name text,company_code text, company_id text,"
            + "data_type text,dealer_id text,dealer_name text,dealer_org_id text,"
            + "user_org_id text,org_id text,org_ids text, org_code text,org_name text);";
    String tc_code = "Create table  tc_code (_id integer primary key autoincrement,"
            + "code_id text,code_cn_desc text);";
    String clue_level = "Create table  clue_level (_id integer primary key autoincrement,"
            + "clue_level_id text,clue_level_code text,clue_level_name text,days integer,"
            + "colorvalue text,dealer_code text,dealer_id text,is_show text);";
    String cus_level = "Create table  cus_level (_id integer primary key autoincrement,"
            + "cus_level_id text,cus_level_code text,cus_level_name text,"
            + "cus_trace_name text,days integer,"
            + "colorvalue text,dealer_code text,is_valid text,is_show text);";
    String car_brand_data = "Create table  car_brand_data (_id integer primary key autoincrement,"
            + "brand_id text,dealer_code text,brand_code text,"
            + "brand_name text,data_sources text,is_valid text,is_vehicle_sales_brand text);";
    String car_seriess_data = "Create table  car_seriess_data (_id integer primary key autoincrement,"
            + "series_id text,dealer_dode text,series_code text,series_name "
            + "text,series_data_sources text,"
            + "is_import text,brand_id text,brand_code text,brand_name text,brand_data_sources "
            + "text,is_vehicle_sales_brand text,url text);";
    String car_model_data = "Create table  car_model_data (_id integer primary key autoincrement,"
            + "model_id text,dealer_code text,model_code text,model_name "
            + "text,model_group_name text,model_group_code text,model_data_sources "
            + "text,series_id text,series_code text,series_name text,series_data_sources "
            + "text,is_import text,brand_id text,brand_code text,brand_name text,brand_data_sources "
            + "text,is_vehicle_sales_brand text,url text);";
    String car_configure_data = "Create table  car_configure_data (_id integer primary key autoincrement,"
            + "package_id text,dealer_code text,"
            + "config_code text,config_name text,tax_purchase_price text,model_id text,model_code "
            + "text,model_name text,model_group_name text,model_group_code "
            + "text,model_data_sources text,series_id text,series_code text,series_name "
            + "text,series_data_sources text,"
            + "is_import text,brand_id text,brand_code text,"
            + "brand_name text,brand_data_sources text,is_vehicle_sales_brand text,url text);";
    String car_color_data = "Create table  car_color_data (_id integer primary key autoincrement,"
            + "color_id text,dealer_code text,"
            + "color_name text,url text);";
    String sale_name_data = "Create table  sale_name_data (_id integer primary key autoincrement,"
            + "employee_no text,"
            + "name text,type text);";

    // 创建数据库中的所有表
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when sql_area.db does not exist yet; the statements are plain CREATE TABLE
        // without IF NOT EXISTS, so they fail if a table is already there.
        this.db = db;
        db.execSQL(sql);
        db.execSQL(roles);
        db.execSQL(tc_code);
        db.execSQL(clue_level);
        db.execSQL(cus_level);
        db.execSQL(car_brand_data);
        db.execSQL(car_seriess_data);
        db.execSQL(car_model_data);
        db.execSQL(car_configure_data);
        db.execSQL(car_color_data);
        db.execSQL(sale_name_data);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs when the stored version is lower than 3. Every table is dropped and then rebuilt
        // from the same statements as onCreate, so all cached rows are lost and the schema matches
        // onCreate exactly; IF EXISTS keeps a drop from failing for a table an older schema never
        // had.
        this.db = db;
        db.execSQL(" DROP TABLE IF EXISTS area");
        db.execSQL(" DROP TABLE IF EXISTS roles");
        db.execSQL(" DROP TABLE IF EXISTS tc_code");
        db.execSQL(" DROP TABLE IF EXISTS clue_level");
        db.execSQL(" DROP TABLE IF EXISTS cus_level");
        db.execSQL(" DROP TABLE IF EXISTS car_brand_data");
        db.execSQL(" DROP TABLE IF EXISTS car_seriess_data");
        db.execSQL(" DROP TABLE IF EXISTS car_model_data");
        db.execSQL(" DROP TABLE IF EXISTS car_configure_data");
        db.execSQL(" DROP TABLE IF EXISTS car_color_data");
        db.execSQL(" DROP TABLE IF EXISTS sale_name_data");
        // Mirrors onCreate statement for statement; a table added there must also be added here,
        // both to the drop list above and to this list.
        db.execSQL(sql);
        db.execSQL(roles);
        db.execSQL(tc_code);
        db.execSQL(clue_level);
        db.execSQL(cus_level);
        db.execSQL(car_brand_data);
        db.execSQL(car_seriess_data);
        db.execSQL(car_model_data);
        db.execSQL(car_configure_data);
        db.execSQL(car_color_data);
        db.execSQL(sale_name_data);
    }

    /**
     * Returns every row of the bound table, newest insert first, because _id is an autoincrement
     * key that grows with each insert.
     */
    public Cursor allSelectDesc() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, null, null,
                null,null," _id desc");
        return cursor;
    }

    /**
     * Same rows in insertion order.
     */
    public Cursor allSelectAsc() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, null, null,
                null,null," _id asc");
        return cursor;
    }

    /**
     * selections is used as the raw WHERE clause with no bound arguments, so any values must
     * already be written into the string; null selects every row.
     */
    public Cursor selectBySelections(String selections) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        return sqLiteDatabase.query(TABLE_NAME, null, selections, null, null,null,null);
    }

    /**
     * Same filter as selectBySelections, ordered by _id ascending, which is insertion order.
     */
    public Cursor selectBySelectionsAsc(String selections) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        return sqLiteDatabase.query(TABLE_NAME, null, selections, null, null,null," _id asc");
    }

    /**
     * Matches by exact names at all three levels, bound as ? arguments so the names need no
     * quoting; the columns exist only in the area table.
     */
    public Cursor areaSelectByAllName(String p_name,String c_name,String d_name) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String selections = "province_name=? and city_name=? and dict_name=?";
        String[] selectionArgs = {String.valueOf(p_name), String.valueOf(c_name), String.valueOf(d_name)};
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, selections, selectionArgs, null,null,null);
        return cursor;
    }

    /**
     * Filters on the province_id column, not province_code.
     */
    public Cursor areaSelectByProvinceCode(String p_code) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String selections = "province_id=?";
        String[] selectionArgs = {String.valueOf(p_code)};
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, selections, selectionArgs, null,null,null);
        return cursor;
    }

    /**
     * Narrows to one city within a province using both id columns.
     */
    public Cursor areaSelectByProvinceAndCityCode(String p_code,String c_code) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String selections = "province_id=? and city_id=?";
        String[] selectionArgs = {String.valueOf(p_code), String.valueOf(c_code)};
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, selections, selectionArgs, null,null,null);
        return cursor;
    }

    public void allDelete()
    {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.delete(TABLE_NAME, "", new String[] {});
    }

    public void insertCC(List<ContentValues> cvList) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // All inserts share one transaction, so the whole list is written in a single commit
        // instead of one per row.
        sqLiteDatabase.beginTransaction();
        try {
            for (ContentValues contentValues : cvList) {
                sqLiteDatabase.insert(TABLE_NAME,null,contentValues);
            }
            // Marked successful only after the loop finishes. If an insert throws, this is skipped
            // and endTransaction rolls back every row of this call, and the caught exception is
            // not rethrown. insert itself reports a rejected row by returning -1 instead of
            // throwing, so that row is left out and the rest still commit.
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e){

        }finally {
            // Always ends the transaction, committing or rolling back, so no transaction is left
            // open on the database.
            sqLiteDatabase.endTransaction();
        }

    }
}
