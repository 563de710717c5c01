/*
 * Implements a search panel view that combines a locally stored search history with a remote
 * message-log search. Construction reads styled attributes, inflates the layout, opens the records
 * history database and calls queryData with an empty filter. If history rows exist they are
 * listed; otherwise an empty notice is shown and getMsgLog fetches results for an empty query.
 * Pressing Enter (only when a search callback is set) or tapping a history row hides the history
 * and calls getMsgLog, whose callback fills two RecyclerViews of at most three rows each. Row taps
 * open ConversationActivity and the "more" rows open MoreMsgLogActivity.
 */
package com.galnovex.cyximextendlib.ui.searchview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.CommonUtils;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.ScreenUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.widget.IDividerItemDecoration;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.bean.search.MsgLogBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.cyximextendlib.ui.im.activity.MoreMsgLogActivity;
import com.galnovex.cyximextendlib.ui.searchview.adapter.MsgLogListAdapter;
import com.galnovex.cyximextendlib.ui.searchview.adapter.MyCursorListAdapter;
import com.galnovex.cyximextendlib.ui.searchview.db.RecordSQLiteOpenHelper;
import com.galnovex.cyximextendlib.ui.searchview.interfaces.ICallBack;
import com.galnovex.cyximextendlib.ui.searchview.interfaces.bCallBack;
import com.galnovex.cyximextendlib.ui.searchview.widget.SearchListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the two "more" rows through onClick; every other listener is an
 * anonymous class set up in init and initView.
 */
public class SearchViewList extends LinearLayout implements View.OnClickListener {
    private Context mContext;

    private float textSizeSearch;
    private int searchBlockColor;
    private int searchBlockHeight;
    private int textColorSearch;
    private String textHintSearch;
    private SearchListView listView;
    private EditText et_search;
    private TextView tv_history;
    private LinearLayout ll_clear;
    private LinearLayout search_block;
    private LinearLayout llHistory;
    private LinearLayout llSearchResult;
    private LinearLayout customerMore, chatMore;
    private RecyclerView customerRV, chatRV;
    private SQLiteDatabase db;
    private RecordSQLiteOpenHelper helper;
    private TextView tv_cancel;
    private ICallBack mCallBack;
    private bCallBack bCallBack;
    MyCursorListAdapter myCursorListAdapter;
    MsgLogListAdapter customerAdapter, chatAdapter;
    /**
     * Serialized to JSON only at click time, so a list set later through setChatPluginList is
     * still the one sent; the default empty list is sent as an empty JSON array.
     */
    ArrayList<ChatPluginBean> chatPluginList = new ArrayList<>();
    public void setChatPluginList(ArrayList<ChatPluginBean> chatPluginList) {
        this.chatPluginList = chatPluginList;
    }

    /**
     * The error stub is inflated on the first showErrorView; hiding it before that only marks the
     * stub gone.
     */
    ViewStub mViewError;
    /**
     * Both lists are replaced wholesale by each successful getMsgLog, and the row click handlers
     * read from these fields by position, so a tap indexes the latest response.
     */
    List<MsgLogBean.ChatListBean> chatList = new ArrayList<>();
    List<MsgLogBean.CustomerListBean> customerList = new ArrayList<>();

    public SearchViewList(Context context) {
        this(context, null);
    }

    public SearchViewList(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end here; initAttrs must run before init because
     * initView applies the size, color, hint and block height it reads.
     */
    public SearchViewList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttrs(context, attrs);
        init();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Reads the Search_View attributes and supplies defaults for any that are absent.
        TypedArray tp = context.obtainStyledAttributes(attrs, R.styleable.Search_View);
        // getDimension returns pixels, and the 20sp fallback is converted to pixels too, which is
        // why initView sets the text size with COMPLEX_UNIT_PX.
        textSizeSearch = tp.getDimension(R.styleable.Search_View_textSizeSearch,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, context.getResources().getDisplayMetrics()));
        int defaultColor = context.getResources().getColor(R.color.colorText);
        textColorSearch = tp.getColor(R.styleable.Search_View_textColorSearch, defaultColor);
        // Null when the attribute is not given, so the field then shows no hint.
        textHintSearch = tp.getString(R.styleable.Search_View_textHintSearch);
        // Read as a plain integer and later assigned directly to a layout height, so the default
        // of 150 means 150 pixels, not dp.
        searchBlockHeight = tp.getInteger(R.styleable.Search_View_searchBlockHeight, 150);
        int defultColorBlock = context.getResources().getColor(R.color.colorDefault);
        searchBlockColor = tp.getColor(R.styleable.Search_View_searchBlockColor, defultColorBlock);
        // The TypedArray must be recycled once every value has been read out of it.
        tp.recycle();
    }

    private void initView() {
        LayoutInflater
                .from(mContext)
                .inflate(R.layout.search_view_search_layout_list, this);
        mViewError = (ViewStub) findViewById(R.id.view_error);
        et_search = findViewById(R.id.et_search);
        et_search.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSearch);
        et_search.setTextColor(textColorSearch);
        et_search.setHint(textHintSearch);
        search_block = findViewById(R.id.search_block);
        // The layout params are changed and then set back so the new height takes effect.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) search_block.getLayoutParams();
        linearParams.height = searchBlockHeight;
        search_block.setBackgroundColor(searchBlockColor);
        search_block.setLayoutParams(linearParams);
        listView = findViewById(R.id.listView);
        ll_clear = findViewById(R.id.ll_clear);
        tv_history = findViewById(R.id.tv_history);
        customerMore = findViewById(R.id.ll_customermore);
        chatMore = findViewById(R.id.ll_chatmore);
        customerMore.setOnClickListener(this);
        chatMore.setOnClickListener(this);
        tv_cancel = findViewById(R.id.tv_cancel);
        llHistory = findViewById(R.id.ll_history);
        llSearchResult = findViewById(R.id.ll_search_result);
        // A single decoration instance is shared by both RecyclerViews.
        IDividerItemDecoration dividerItemDecoration = new IDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL)
                .setDividerColor(StringUtils.getColor(R.color.line))
                .setDividerPadding(CommonUtils.dp2px(getContext(), 16));
        customerRV = findViewById(R.id.recyclerView);
        customerRV.addItemDecoration(dividerItemDecoration);
        customerRV.setLayoutManager(new LinearLayoutManager(mContext));
        chatRV = findViewById(R.id.rv_chat);
        chatRV.addItemDecoration(dividerItemDecoration);
        chatRV.setLayoutManager(new LinearLayoutManager(mContext));
        customerAdapter = new MsgLogListAdapter();
        customerRV.setAdapter(customerAdapter);
        // Both adapters start on the empty lists; real rows arrive only through getMsgLog.
        customerAdapter.replaceData(customerList);
        customerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ConversationActivity.class);
                Bundle bundle = new Bundle();
                // Position maps straight into the full customer list because the adapter shows its
                // first three items in the same order.
                bundle.putString("targetId", customerList.get(position).getCustomerId());
                bundle.putString("imChanel", customerList.get(position).getImChannel());
                // The plugin list goes as a JSON string, as in onClick.
                bundle.putString("chatPluginBean", GsonUtils.toJson(chatPluginList));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        chatAdapter = new MsgLogListAdapter();
        chatRV.setAdapter(chatAdapter);
        chatAdapter.replaceData(chatList);
        chatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ConversationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("targetId", chatList.get(position).getTargetId());
                bundle.putString("imChanel", chatList.get(position).getImChannel());
                bundle.putString("chatPluginBean", GsonUtils.toJson(chatPluginList));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * View lookup must come first, and the database helper must exist before queryData, which
     * reads from it.
     */
    private void init() {
        initView();
        helper = new RecordSQLiteOpenHelper(mContext, "chatListRecord");
        // An empty filter becomes the pattern "%%", which matches every history row.
        queryData("");
        ll_clear.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clearing the text first means the query that follows runs with an empty filter;
                // with no rows left, queryData takes its empty branch and also calls getMsgLog
                // with an empty string.
                et_search.setText("");
                deleteData();
                queryData(et_search.getText().toString().trim());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        et_search.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN alone keeps one Enter press from running twice, once for
                // the press and once for the release.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mCallBack != null) {
                        // The callback gets the untrimmed text, while the history check and insert
                        // below use the trimmed text.
                        mCallBack.SearchAciton(et_search.getText().toString());
                        initSearchResult(et_search.getText().toString());
                    }
                    // The history insert runs whether or not a callback is set, and hasData keeps
                    // an identical name from being stored twice.
                    if (!hasData(et_search.getText().toString().trim())) {
                        insertData(et_search.getText().toString().trim());
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it as usual.
                return false;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name is read from the row's text view instead of the adapter cursor; picking
                // from history searches without adding a new history row.
                TextView tv = view.findViewById(R.id.tv_history_item);
                String name = tv.getText().toString();
                et_search.setText(name);
                initSearchResult(name);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Cancel only notifies the listener; the view does not hide itself.
                if (bCallBack != null) {
                    bCallBack.BackAciton();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    private void getMsgLog(String searchString) {

        // The user token and app source come from shared preferences and are sent with each search
        // request.
        String userId = SPUtils.get("user_token");
        String appSource = SPUtils.get("app_source");
        RetrofitClient.getApiService()
                .getMsglog(userId, appSource, searchString)
                .compose(new NetworkTransformer<>((BaseActivity) mContext))
                .subscribe(new RxCallback<MsgLogBean>() {
                    @Override
                    public void onSuccess(MsgLogBean o) {
                        customerList = o.getCustomerList();
                        chatList = o.getChatList();

                        // One non-empty list is enough to show the results block; when both are
                        // empty it is hidden and the empty-data notice shown.
                        if (customerList.size() > 0 || chatList.size() > 0) {
                            llSearchResult.setVisibility(VISIBLE);
                            hideErrorView();
                        } else {
                            llSearchResult.setVisibility(GONE);
                            showErrorView(StringUtils.getString(R.string.empty_data));
                        }
                        // Each "more" row appears only past three items; for example five
                        // customers show the first three rows and a visible customer "more" row.
                        customerMore.setVisibility(customerList.size() > 3 ? VISIBLE : GONE);
                        chatMore.setVisibility(chatList.size() > 3 ? VISIBLE : GONE);
                        // subList returns a view of the first three items rather than a copy, and
                        // the full list stays in the field for click lookups.
                        chatAdapter.replaceData(chatList.size() > 3 ? chatList.subList(0, 3) : chatList);
                        customerAdapter.replaceData(customerList.size() > 3 ? customerList.subList(0, 3) : customerList);
                        // The adapters get the current trimmed query, then the explicit refresh
                        // rebinds rows with it.
                        customerAdapter.setWord(et_search.getText().toString().trim());
                        chatAdapter.setWord(et_search.getText().toString().trim());
                        customerAdapter.notifyDataSetChanged();
                        chatAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is shown the same way as an empty result.
                        llSearchResult.setVisibility(GONE);
                        showErrorView(StringUtils.getString(R.string.empty_data));
                    }
                });

    }

    private void hideErrorView() {
        mViewError.setVisibility(View.GONE);
    }

    private void showErrorView(String tips) {
        // The stub's params pass to the view it inflates, sizing the notice to the full screen
        // height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(getContext()));
        mViewError.setLayoutParams(layoutParams);
        mViewError.setVisibility(View.VISIBLE);
        // This lookup only works after the stub has been made visible, because that inflates the
        // layout holding this text view.
        TextView textView = (TextView) findViewById(R.id.spread_tv_error_toast);
        textView.setText(tips);
    }

    /**
     * 显示搜索结果
     */
    private void initSearchResult(String searchName) {
        llHistory.setVisibility(GONE);
        getMsgLog(searchName);

    }

    /**
     * The filter is matched as a substring with LIKE, and rows come newest first because ids grow
     * with each insert.
     */
    private void queryData(String tempName) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + tempName + "%"});
        if (cursor.getCount() > 0) {
            llHistory.setVisibility(VISIBLE);
            llSearchResult.setVisibility(GONE);
            // The old adapter is kept until the new one is attached, then changeCursor(null)
            // closes its cursor; the new cursor stays open, owned by the new adapter.
            MyCursorListAdapter oldAdapter = myCursorListAdapter;
            myCursorListAdapter = new MyCursorListAdapter(mContext, R.layout.search_view_item_history_record_list, cursor,
                    new String[]{"name"}, new int[]{android.R.id.text1},
                    CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
            listView.setAdapter(myCursorListAdapter);
            if (oldAdapter != null) {
                oldAdapter.changeCursor(null);
            }
            myCursorListAdapter.notifyDataSetChanged();
            hideErrorView();

            // The clear button and history title show only for an unfiltered list; the count check
            // is always true inside this branch.
            if ("".equals(tempName) && cursor.getCount() != 0) {
                ll_clear.setVisibility(VISIBLE);
                tv_history.setVisibility(VISIBLE);
            } else {
                ll_clear.setVisibility(INVISIBLE);
                tv_history.setVisibility(INVISIBLE);

            }
            myCursorListAdapter.setOnItemDelClickListener(new MyCursorListAdapter.OnItemDelClickListener() {
                @Override
                public void onItemClick(View view, String tv) {
                    // Deletes every row with that name, then reloads the unfiltered list; removing
                    // the last row sends the reload into the empty branch, which calls getMsgLog
                    // with an empty string.
                    db = helper.getWritableDatabase();
                    db.execSQL("delete from records where name = ?", new Object[]{tv});
                    db.close();
                    queryData("");
                }
            });
        } else {
            // An empty cursor is closed here, since no adapter takes ownership of it.
            cursor.close();
            showErrorView(StringUtils.getString(R.string.search_data_empty));
            llHistory.setVisibility(GONE);
            getMsgLog("");
        }
    }

    /**
     * Removes the whole history table and hides its controls; the caller refreshes the list
     * afterwards.
     */
    private void deleteData() {
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
        ll_clear.setVisibility(INVISIBLE);
        tv_history.setVisibility(INVISIBLE);

    }

    /**
     * Exact, case-sensitive name match; moveToNext is true when at least one row exists.
     */
    private boolean hasData(String tempName) {
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
        boolean found = cursor.moveToNext();
        cursor.close();
        return found;
    }

    private void insertData(String tempName) {
        // Empty names are never stored.
        if (!Judge.isEmpty(tempName)) {
            db = helper.getWritableDatabase();
            db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
            // keep only the newest 20 records
            db.execSQL("delete from records where (select count(name) from records)> 20 and name in (select name from records order by id desc limit (select count(name) from records) offset 20)");
            db.close();

        }
    }

    public long getAllNum() {
        // count(*) always yields exactly one row, so moveToFirst succeeds even when the table is
        // empty.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select count(*) from records", null);
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        return count;
    }

    /**
     * Needed for Enter to search: without a callback the key only records history.
     */
    public void setOnClickSearch(ICallBack callBack) {
        mCallBack = callBack;
    }

    public void setOnClickBack(bCallBack callBack) {
        bCallBack = callBack;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), MoreMsgLogActivity.class);
        intent.putExtra("chatPluginBean", GsonUtils.toJson(chatPluginList));
        // Both "more" rows share this handler; the type extra is a localized label string, and a
        // click from any other view would start the activity without it.
        if (v.getId() == R.id.ll_chatmore) {
            intent.putExtra("type", StringUtils.getString(R.string.search_chat_record));
        } else if (v.getId() == R.id.ll_customermore) {
            intent.putExtra("type", StringUtils.getString(R.string.search_customer));
        }
        mContext.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
