/*
 * Builds a new price quote for a potential customer and submits it. Customer details arrive as
 * extras on the launching Intent, and the car is picked in a separate screen whose result fills
 * the brand, series, model, package and colour ids. Each finished edit in a money field triggers
 * `compute` and `sum`, which recompute the dependent fields and the total. The total depends on
 * `tag`, which is 1 for instalments and 2 for full payment. On confirm, any chosen photos are
 * uploaded first and their URLs stored in `url1`..`url4`; only then does `addBaoJia` validate the
 * form, post it as JSON and finish with RESULT_OK.
 */
package com.galnovex.dms.cyx

import android.app.Activity
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.google.gson.JsonObject
import com.galnovex.baselibrary.base.activity.BaseActivity
import com.galnovex.baselibrary.utils.AppUtil
import com.galnovex.baselibrary.utils.StatusBarUtil
import com.galnovex.baselibrary.utils.ToastUtil
import com.galnovex.cyximextendlib.core.network.RxUtils
import com.galnovex.dms.cyx.Api.CustomerApi
import com.galnovex.dms.cyx.Api.Login_Api
import com.galnovex.dms.cyx.adapters.ShowPhotoAdapter
import com.galnovex.dms.cyx.bean.BrandsallBean
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean
import com.galnovex.dms.cyx.bean.ColorsallBean
import com.galnovex.dms.cyx.bean.ModelsdictBean
import com.galnovex.dms.cyx.bean.MorePicBean
import com.galnovex.dms.cyx.bean.SeriessdictBean
import com.galnovex.dms.cyx.followup.presenter.CallRecordPresenter
import com.galnovex.dms.cyx.ss.activity.OrderAddPictureDialogActivity
import com.galnovex.dms.cyx.utils.CommonSubscriber
import com.galnovex.dms.cyx.utils.NetUtil
import com.galnovex.dms.cyx.utils.RetrofitUtils
import com.galnovex.dms.cyx.utils.StringUtil
import com.galnovex.dms.cyx.utils.lastClickTime
import com.galnovex.dms.cyx.widget.DoublePrecisionEditText

import java.io.File
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_add_bao_jia.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 潜客-新增报价
 */
class AddBaoJiaActivity : BaseActivity<CallRecordPresenter>(),DoublePrecisionEditText.OnInputFinishListener {

    /** 品牌实体 */
    private var brandsallBean: BrandsallBean? = null
    /** 品牌id */
    private var intentBrand: String? = null
    /** 车系实体 */
    private var seriessdictBean: SeriessdictBean? = null
    /** 车系id */
    private var intentSeries: String? = null
    /** 车型实体 */
    private var modelsdictBean: ModelsdictBean? = null
    /** 车型id */
    private var intentModel: String? = null
    /** 配置实体 */
    private var configsdictBean: Carinfo_ConfigsdictBean? = null
    /** 配置id */
    private var intentPackage: String? = null
    /** 颜色实体 */
    private var colorsallBean: ColorsallBean? = null
    /** 颜色id */
    private var intentColor: String? = null
    /** 商机id */
    private var actionId: Int = 0
    /** 潜客id */
    private var potentialCustomersId = 0
    /** 客户姓名 */
    private var customerName: String? = null
    /** 性别 */
    private var sex: String? = null
    /** 潜客意向等级 */
    private var intentLevel: String? = null
    /** 手机号 */
    private var mobilePhone: String? = null

    /** 金额格式化 */
    private val dFormat: DecimalFormat by lazy {
        // Groups thousands with commas and always shows two decimals, so 123456.5 becomes
        // "123,456.50". This is why `compute` and `toNumber` strip commas before parsing field
        // text.
        DecimalFormat("###,##0.00")
    }
    /**
     * Holds at most four paths, capped in onActivityResult. If it is non-empty, confirm goes
     * through `toUploadPic` before `addBaoJia`.
     */
    val picPaths: MutableList<String> by lazy {
        mutableListOf<String>()
    }
    override fun initToolbar() {
        StatusBarUtil.setStatusColor(window,ContextCompat.getColor(this,R.color.zeplin_deep_sky_blue),1f)
        abja_tv_back.setOnClickListener { finish() }
        // Missing int extras default to 0 and missing string extras give null, so the labels below
        // can be blank.
        potentialCustomersId = intent.getIntExtra("potentialCustomersId",0)
        customerName = intent.getStringExtra("customerName")
        mobilePhone = intent.getStringExtra("mobilePhone")
        intentLevel = intent.getStringExtra("intentLevel")
        sex = intent.getStringExtra("sex")
        actionId = intent.getIntExtra("actionId",0)
        abja_tv_userName.text = customerName
        abja_tv_mobilePhone.text = mobilePhone
        // Only these two codes show an icon; any other value, including null, hides the gender
        // image.
        when(sex){
            "10021001" -> abja_iv_gender.setImageResource(R.mipmap.icon_male)
            "10021002" -> abja_iv_gender.setImageResource(R.mipmap.icon_female)
            else -> abja_iv_gender.visibility = View.GONE
        }
        abja_tv_userName.text = customerName
        abja_tv_intentLevel.setIntentLevel(intentLevel)
    }

    override fun initEventAndData() {
        // Every field registered here reports to `onInputFinish`. The instalment-count field
        // `abja_et_fqqs` is not registered; its focus listener below handles it instead.
        abja_et_lcj.setOnInputFinishListener(this)
        abja_et_yhje.setOnInputFinishListener(this)
        abja_et_gzs.setOnInputFinishListener(this)
        abja_et_bxf.setOnInputFinishListener(this)
        abja_et_spf.setOnInputFinishListener(this)
        abja_et_jpzh.setOnInputFinishListener(this)
        abja_et_qtfy.setOnInputFinishListener(this)
        abja_et_jrf.setOnInputFinishListener(this)
        abja_et_sfje.setOnInputFinishListener(this)
        abja_et_dke.setOnInputFinishListener(this)
        abja_et_dkll.setOnInputFinishListener(this)
        abja_et_mqhk.setOnInputFinishListener(this)
        abja_tv_carModel.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // 800 毫秒内的重复点击不处理
            if (currentTimeMillis - it.lastClickTime > 800 || it is Checkable) {
                it.lastClickTime = currentTimeMillis
                // `setIntent` replaces the activity's own Intent, so the following
                // `intent.putExtra` calls write to the picker Intent. The launch extras must
                // already have been copied out in `initToolbar`, because `intent` no longer
                // returns them after this.
                setIntent(Intent(this, LikeCarTypeActivityTwo::class.java))
                intent.putExtra("isto_model", true)
                intent.putExtra("isto_color", false)
                startActivityForResult(intent, REQUEST_CODE)// 假如像获取返回的值
            }
        }
        // Selecting instalments sets `tag` to 1 and shows the loan fields and the full-payment
        // label; selecting full payment sets `tag` to 2 and hides them. The total is recomputed
        // straight away.
        abja_rg_group.setOnCheckedChangeListener { group, _ ->
            when (group.checkedRadioButtonId) {
                R.id.abja_rb_fq -> {
                    tag = 1
                    abja_ll_fqLayout.visibility = View.VISIBLE
                    abja_tv_qkje.visibility =View.VISIBLE
                }
                R.id.abja_rb_qk -> {
                    tag = 2
                    abja_ll_fqLayout.visibility = View.GONE
                    abja_tv_qkje.visibility =View.GONE
                }
            }
            abja_tv_sum.text = sum(tag)
        }
        abja_et_fqqs.setOnFocusChangeListener { view, b ->
            if (b == false) {
                if (abja_et_fqqs.text.isNotEmpty()) {
                    if (abja_et_fqqs.text.toString() == "0") {
                        abja_et_fqqs.setText("1")
                    }
                } else
                    abja_et_fqqs.setText("1")

                abja_et_mqhk.setText(compute(abja_et_dke, 4, abja_et_fqqs))
            }
        }
        abja_tv_upload.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.lastClickTime > 800 || it is Checkable) {
                it.lastClickTime = currentTimeMillis
                // Uses the same debounce and Intent replacement as the car picker; the result
                // comes back under REQUEST_CODE_PHOTO.
                setIntent(Intent(this, OrderAddPictureDialogActivity::class.java))
                startActivityForResult(intent, REQUEST_CODE_PHOTO)
            }
        }
        abja_btn_confirm.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.lastClickTime > 800 || it is Checkable) {
                it.lastClickTime = currentTimeMillis
                // With photos, `addBaoJia` runs only from the upload success callback; without
                // photos, it runs immediately.
                if(picPaths.size>0){
                    toUploadPic(picPaths)
                }else{
                    addBaoJia()
                }
            }
        }
    }

    /**
     * A change cascades down a fixed chain: discount = guide − naked, loan = naked − down payment,
     * monthly = loan ÷ periods, then the total. For example, guide 150,000, naked 140,000, down
     * 40,000 and 10 periods give discount 10,000.00, loan 100,000.00 and monthly 10,000.00.
     */
    override fun onInputFinish(view: View, input: String) {
        when (view.id) {
            R.id.abja_et_lcj -> {
                abja_et_yhje.setText(compute(abja_et_zdj, 2, abja_et_lcj))
                abja_et_dke.setText(compute(abja_et_lcj, 2, abja_et_sfje))
                abja_et_mqhk.setText(compute(abja_et_dke, 4, abja_et_fqqs))
                abja_tv_sum.text = sum(tag)
            }
            R.id.abja_et_yhje -> {
                // Editing the discount works in reverse, setting the naked price to guide −
                // discount before the rest of the chain runs.
                abja_et_lcj.setText(compute(abja_et_zdj, 2, abja_et_yhje))
                abja_et_dke.setText(compute(abja_et_lcj, 2, abja_et_sfje))
                abja_et_mqhk.setText(compute(abja_et_dke, 4, abja_et_fqqs))
                abja_tv_sum.text = sum(tag)
            }
            R.id.abja_et_sfje -> {
                // The down payment affects only the loan and the monthly amount; the total is not
                // recomputed on this path.
                abja_et_dke.setText(compute(abja_et_lcj, 2, abja_et_sfje))
                abja_et_mqhk.setText(compute(abja_et_dke, 4, abja_et_fqqs))
            }
            R.id.abja_et_dke -> {
                abja_et_mqhk.setText(compute(abja_et_dke, 4, abja_et_fqqs))
            }
            R.id.abja_et_fqqs ->
                abja_et_mqhk.setText(compute(abja_et_dke, 4, abja_et_fqqs))
            else ->{
                // Fee fields such as tax, insurance, licensing, decoration, other and finance feed
                // only into the total.
                abja_tv_sum.text = sum(tag)
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker result must carry the `brandsall` and `seriessdict` extras; their ids are
        // stored on every return from the picker.
        if (requestCode == REQUEST_CODE && data != null) {
            // 得到返回值
            val anyway = data.getStringExtra("anyway")
            val come = data.getStringExtra("come")
            brandsallBean = data.getSerializableExtra("brandsall") as BrandsallBean
            seriessdictBean = data.getSerializableExtra("seriessdict") as SeriessdictBean
            intentBrand = brandsallBean?.brandId.toString()
            intentSeries = seriessdictBean?.seriesId.toString()
            //不同情况返回
            if(!TextUtils.isEmpty(anyway)){
                when (anyway) {
                    "车型不限"->{
                        abja_tv_carModel.text = StringUtil.toValidateString(brandsallBean?.brandName) + " " + StringUtil.toValidateString(seriessdictBean?.seriesName)
                    }
                    "配置不限"->{
                        modelsdictBean = data.getSerializableExtra("modelsdict") as ModelsdictBean
                        intentModel = modelsdictBean?.modelId.toString()
                        abja_tv_carModel.text = StringUtil.toValidateString(brandsallBean?.brandName) + " " + StringUtil.toValidateString(seriessdictBean?.seriesName) + " " + StringUtil.toValidateString(modelsdictBean?.modelName)
                    }
                    "颜色不限"->{
                        modelsdictBean = data.getSerializableExtra("modelsdict") as ModelsdictBean
                        intentModel = modelsdictBean?.modelId.toString()
                        configsdictBean = data.getSerializableExtra("configsdict") as Carinfo_ConfigsdictBean
                        intentPackage = configsdictBean?.packageId.toString()
                        abja_tv_carModel.text = StringUtil.toValidateString(brandsallBean?.brandName) + " " + StringUtil.toValidateString(seriessdictBean?.seriesName) + " " + StringUtil.toValidateString(modelsdictBean?.modelName) + " " + StringUtil.toValidateString(configsdictBean?.configName)
                    }
                }
            }else if(come!=null){
                // `come` names the deepest bean the user picked, which decides how many levels of
                // extras are read.
                when (come) {
                    "ModelsdictBean"->{
                        modelsdictBean = data.getSerializableExtra("modelsdict") as ModelsdictBean
                        intentModel = modelsdictBean?.modelId.toString()
                        abja_tv_carModel.text = StringUtil.toValidateString(brandsallBean?.brandName) + " " + StringUtil.toValidateString(seriessdictBean?.seriesName) + " " + StringUtil.toValidateString(modelsdictBean?.modelName)
                    }
                    "Carinfo_ConfigsdictBean"->{
                        modelsdictBean = data.getSerializableExtra("modelsdict") as ModelsdictBean
                        intentModel = modelsdictBean?.modelId.toString()
                        configsdictBean = data.getSerializableExtra("configsdict") as Carinfo_ConfigsdictBean
                        intentPackage = configsdictBean?.packageId.toString()
                        abja_tv_carModel.text = StringUtil.toValidateString(brandsallBean?.brandName) + " " + StringUtil.toValidateString(seriessdictBean?.seriesName) + " " + StringUtil.toValidateString(modelsdictBean?.modelName) + " " + StringUtil.toValidateString(configsdictBean?.configName)
                    }
                    "ColorsallBean"->{
                        modelsdictBean = data.getSerializableExtra("modelsdict") as ModelsdictBean
                        intentModel = modelsdictBean?.modelId.toString()
                        configsdictBean = data.getSerializableExtra("configsdict") as Carinfo_ConfigsdictBean
                        intentPackage = configsdictBean?.packageId.toString()
                        colorsallBean = data.getSerializableExtra("colorsallpojo") as ColorsallBean
                        intentColor = colorsallBean?.colorId.toString()
                        // Only a full pick down to colour carries a guide price. It fills both the
                        // guide and naked price, so the discount becomes 0.00 and the loan,
                        // monthly payment and total cascade from there.
                        val oemDirectivePrice = colorsallBean?.oemDirectivePrice
                        if (!TextUtils.isEmpty(oemDirectivePrice)) {
                            abja_et_zdj.setText(dFormat.format(oemDirectivePrice?.toDouble()))
                            abja_et_lcj.setText(dFormat.format(oemDirectivePrice?.toDouble()))
                            abja_et_yhje.setText(compute(abja_et_zdj, 2, abja_et_lcj))
                            abja_et_dke.setText(compute(abja_et_lcj, 2, abja_et_sfje))
                            abja_et_mqhk.setText(compute(abja_et_dke, 4, abja_et_fqqs))
                            abja_tv_sum.text = sum(tag)
                        }
                        abja_tv_carModel.text = StringUtil.toValidateString(brandsallBean?.brandName) + " " + StringUtil.toValidateString(seriessdictBean?.seriesName) + " " + StringUtil.toValidateString(modelsdictBean?.modelName) + " " + StringUtil.toValidateString(configsdictBean?.configName) + " " + StringUtil.toValidateString(colorsallBean?.colorName)
                    }
                }
            }
        }
        if(requestCode == REQUEST_CODE_PHOTO && data != null){
            // New paths are appended only while fewer than four are held, and any overflow is cut
            // to the first four. For example, 3 held plus 2 new gives 5, which is trimmed to the 3
            // older paths plus the first new one.
            val paths = data.getSerializableExtra("paths") as List<String>
            if(picPaths.size<4){
                picPaths.addAll(paths)
                if(picPaths.size>4){
                    var tempList = ArrayList(picPaths)
                    picPaths.clear()
                    picPaths.addAll(tempList.subList(0,4))
                    ToastUtil.s("最多选择四张图片")
                }
            }else{
                ToastUtil.s("最多选四张图片")
            }
            // A fresh adapter is set on each photo result and shown the whole list, not just the
            // new paths.
            val showPhotoAdapter = ShowPhotoAdapter(R.layout.item_selector_photo_layout)
            abja_recyclerView.adapter = showPhotoAdapter
            showPhotoAdapter.setNewData(picPaths)
        }
    }

    /**
     * Filled by `toUploadPic` in the order the server returns URLs. Unused slots stay "" and are
     * sent that way as `priceUrl1`..`priceUrl4`.
     */
    private var url1 = ""
    private var url2 = ""
    private var url3 = ""
    private var url4 = ""
    //上传图片
    fun toUploadPic(paths:List<String>?){
        if (paths==null){
            return
        }else{
            // One multipart part named "file" is built per path, all in a single request.
            var parts =  mutableListOf<MultipartBody.Part>();
            for (item in paths){
                var file = File(item)
                val fileBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                val part = MultipartBody.Part.createFormData("file", file.name, fileBody)
                parts.add(part)
            }
            val mRetrofitUtils = RetrofitUtils.getInstance(this)
            mRetrofitUtils.retrofit.create(Login_Api::class.java).uplodesMoreHeadImg(parts)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(object : CommonSubscriber<MorePicBean>() {
                        override fun onNext(result: MorePicBean) {
                            // An empty or null data list ends the flow silently, so no quote is
                            // posted. An error only shows a toast.
                            if (null != result.data && result.data.size>0) {
                                var i = 0
                                for (item in result.data){
                                    // The position in the response picks the URL slot; items after
                                    // the fourth are counted but not stored.
                                    when(i){
                                        0->{
                                            url1 = item.url
                                        }
                                        1->{
                                            url2 = item.url
                                        }
                                        2->{
                                            url3 = item.url
                                        }
                                        3->{
                                            url4 = item.url
                                        }
                                    }
                                    i++
                                }
                                addBaoJia()
                            }
                        }

                        override fun onError(mThrowable: Throwable) {
                            super.onError(mThrowable)
                            ToastUtil.s("图片上传出错")
                        }
                    })
        }

    }
    fun addBaoJia(){
        // The request map is filled before validation, from the current field text and the ids
        // chosen in the picker.
        var map = HashMap<String,Any?>()
        map.put("brandId",intentBrand)
        map.put("seriesId",intentSeries)
        map.put("modelId",intentModel)
        map.put("packageId",intentPackage)
        map.put("colorId",intentColor)
        map.put("customerBusinessId",actionId)
        map.put("potentialCustomersId",potentialCustomersId)
        map.put("customerName",customerName)
        map.put("gender",sex)
        map.put("mobilePhone",mobilePhone)
        map.put("intentLevel",intentLevel)
        map.put("priceId","")
        map.put("priceMode","22501002")
        // `tag` 1 (instalments) and `tag` 2 (full payment) send different purchase-mode codes.
        map.put("purchaseMode",if (tag==1)"14261002" else "14261001")
        map.put("salesGuidancePrice",abja_et_zdj.text.toString().toNumber())
        map.put("nakedCarPrice",abja_et_lcj.text.toString().toNumber())
        map.put("discountPrice",abja_et_yhje.text.toString().toNumber())
        map.put("purchaseTax",abja_et_gzs.text.toString().toNumber())
        map.put("insurancePremiumPrice",abja_et_bxf.text.toString().toNumber())
        map.put("licensingFeePrice",abja_et_spf.text.toString().toNumber())
        map.put("fineDecorationPrice",abja_et_jpzh.text.toString().toNumber())
        map.put("otherPrice",abja_et_qtfy.text.toString().toNumber())
        map.put("financeProductPrice",abja_et_jrf.text.toString().toNumber())
        map.put("downPayments",abja_et_sfje.text.toString().toNumber())
        map.put("loanAmountPrice",abja_et_dke.text.toString().toNumber())
        // An empty period count is sent as 6, while other empty numeric fields become 0 through
        // `toNumber`.
        val monthly = if(abja_et_fqqs.text.toString().isEmpty()) 6 else abja_et_fqqs.text.toString().toInt()
        map.put("monthlyNumber",monthly)
        map.put("loanRate",abja_et_dkll.text.toString().toNumber())
        map.put("monthlySupply",abja_et_mqhk.text.toString().toNumber())
        map.put("totalPrice",abja_tv_sum.text.toString().toNumber())
        map.put("priceUrl1",url1)
        map.put("priceUrl2",url2)
        map.put("priceUrl3",url3)
        map.put("priceUrl4",url4)
        map.put("remark",abja_et_remark.text.toString())
        // Checks run in order and stop at the first failure with a toast: a car label must be set,
        // the naked price must be at least 1, and for instalments the down payment, periods and
        // monthly payment must be non-empty.
        if(abja_tv_carModel.text.toString().isEmpty()) {
            ToastUtil.s("请选择购买车型")
            return
        }
        // Empty or unparsable text yields 0 from `toNumber`, so it fails this check.
        if (abja_et_lcj.text.toString().toNumber()<1) {
            ToastUtil.s("请填写裸车价")
            return
        }
        if(tag==1){
            if(abja_et_sfje.text.toString().isEmpty()) {
                ToastUtil.s("请填写首付金额")
                return
            }
            if(abja_et_fqqs.text.toString().isEmpty()) {
                ToastUtil.s("请填写分期期数")
                return
            }
            if(abja_et_mqhk.text.toString().isEmpty()) {
                ToastUtil.s("请填每期还款金额")
                return
            }
        }

        val mRetrofitUtils = RetrofitUtils.getInstance(this)
        mRetrofitUtils.retrofit.create(CustomerApi::class.java).insertCustomerPrice(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(object : CommonSubscriber<JsonObject>(){
                    // Only the success callback finishes the screen, returning RESULT_OK with an
                    // empty Intent to the caller.
                    override fun onNext(t: JsonObject) {
                        Toast.makeText(this@AddBaoJiaActivity, "新增报价成功", Toast.LENGTH_SHORT).show()
                        var intent = Intent()
                        setResult(Activity.RESULT_OK,intent)
                        finish()
                    }
                })
    }
    /**
     * 除法指定舍入模式，避免 BigDecimal 无限循环小数异常
     */
    private fun compute(tv1: TextView, type: Int, tv2: TextView): String {
        // Commas are stripped and an empty side counts as 0.00. `type` selects the operation: 1
        // add, 2 subtract, 3 multiply, 4 divide, and any other value adds.
        var string1 = ""
        var string2 = ""
        val textIsEmpty = tv1.text.isEmpty().toString()
        string1 = tv1.text.toString().replace(",", "")
        string2 = tv2.text.toString().replace(",", "")
        if (string1.isEmpty()) {
            string1 = "0.00"
        }
        if (string2.isEmpty()) {
            string2 = "0.00"
        }
        var bd1 = BigDecimal(string1)
        var bd2 = BigDecimal(string2)
        var bd3 = BigDecimal(0.0)
        bd3 = when (type) {
            1 -> bd1.add(bd2)
            2 -> bd1.subtract(bd2)
            3 -> bd1.multiply(bd2)
            // A zero divisor yields 0. Rounding mode 1 is ROUND_DOWN, and the quotient keeps the
            // dividend's scale, so "10,000.00" ÷ "3" gives 3333.33, but "100" ÷ "3" truncates to
            // 33.
            4 -> if (bd2.signum() == 0) BigDecimal.ZERO else bd1.divide(bd2, 1)
            else -> bd1.add(bd2)
        }
        // The result is rounded half-up to two places and formatted, so 3333.33 becomes
        // "3,333.33".
        val s = bd3.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        val format = dFormat.format(BigDecimal(s))
        return format
    }

    /**
     * 计算
     */
    private fun sum(tag: Int):String {
        // Each field is read through `toNumber`, so empty or bad text counts as 0.
        val lcjNum = abja_et_lcj.text.toString().toNumber()
        val gzsNum = abja_et_gzs.text.toString().toNumber()
        val bxfNum = abja_et_bxf.text.toString().toNumber()
        val spfNum = abja_et_spf.text.toString().toNumber()
        val jpzhNum = abja_et_jpzh.text.toString().toNumber()
        val qtfyNum = abja_et_qtfy.text.toString().toNumber()
        val jrfNum = abja_et_jrf.text.toString().toNumber()
        val sfjeNum = abja_et_sfje.text.toString().toNumber()
        var mqhkNum =  abja_et_mqhk.text.toString().toNumber().toString()
        // An empty or non-integer period count counts as 0 here, which drops the instalment part
        // of the total.
        val fqqsNum = abja_et_fqqs.text.toString().toIntOrNull() ?: 0
        var total = 0.0
        // For instalments, the total is monthly × periods (rounded to one decimal) plus the down
        // payment and all fees, including the finance fee. For full payment, it is the naked price
        // plus fees, excluding the finance fee. For example, monthly 5,000.00 × 12 + down 40,000 +
        // tax 8,000 = 108,000.00.
        if (tag == 1)  total =  BigDecimal(mqhkNum).multiply(BigDecimal(fqqsNum)).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble() + sfjeNum + gzsNum +bxfNum + spfNum + jpzhNum + qtfyNum + jrfNum
        else total = lcjNum + gzsNum +bxfNum + spfNum + jpzhNum + qtfyNum
        // `BigDecimal(double)` keeps the double's exact binary value. It is rounded half-up to one
        // decimal and then formatted with two, so the second decimal is always 0.
        val bd3: BigDecimal = BigDecimal(total).setScale(1, BigDecimal.ROUND_HALF_UP)
        val s = bd3.toString()
        val format = dFormat.format(BigDecimal(s))

        // As a side effect, the full-payment label is refreshed on every call, whatever the value
        // of `tag`.
        abja_tv_qkje.text = "全款金额" + dFormat.format(lcjNum+gzsNum+bxfNum+spfNum+jpzhNum+qtfyNum)+"元"
        return format
    }
    private fun String.toNumber(): Double {
        var number = 0.0
        try {
            // Commas are removed and empty text counts as "0"; any parse failure is swallowed and
            // leaves 0.0. For example, "1,234.5" becomes 1234.5 and "abc" becomes 0.0.
            number = (if (this!!.isEmpty()) "0" else this.replace(",", "")).toDouble()
        } catch (ex: Exception) {
        }
        return number
    }
    /**
     * 点击空白区域隐藏键盘.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a finger-down outside the focused EditText hides the keyboard and clears focus.
        // Clearing focus also fires the period field's focus listener, which normalises its value.
        // The event is always passed on to super.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                AppUtil.hideSoftKeyboard(v)
                v?.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // The view's window position is compared with the event's x/y. Only a touch strictly
        // inside the view keeps the keyboard; its edges count as outside. A null or non-EditText
        // focus returns false.
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                // 点击EditText的事件，忽略它。
                false
            } else true
        }
        return false
    }

    override fun getLayoutId(): Int = R.layout.activity_add_bao_jia
    /**
     * 1 means instalments (the default) and 2 means full payment. It is set by the radio group and
     * read by `sum` and `addBaoJia`.
     */
    private var tag = 1
    companion object{
        /**
         * These request codes let onActivityResult tell the car picker result apart from the photo
         * picker result.
         */
        const val REQUEST_CODE = 0x101
        const val REQUEST_CODE_PHOTO = 0x102

    }
}
