package com.galnovex.dms.cyx.kk.archives;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.IDCard;
import java.text.ParseException;

// Text watcher callbacks that fill the birth date from an ID card number, and the back press.
public class EditArchievActivityK extends BaseActivity
        implements View.OnClickListener, TextWatcher {

    private String ctCode;

    @BindView(R.id.tv_date_for_birth)
    TextView tvDateForBirth;

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Fills the date only for this one ctCode value and only after IDCardValidate accepts
            // the text; a ParseException from it is caught below, leaving the date unchanged.
            if ("90711003".equals(ctCode) && !TextUtils.isEmpty(s.toString())
                    && IDCard.IDCardValidate(s.toString())) {
                // Characters 7 to 14 hold the birth date, so "110101199001011234" gives
                // "1990-01-01".
                String bithday_year = s.toString().substring(6, 10);
                String bithday_month = s.toString().substring(10, 12);
                String bithday_day = s.toString().substring(12, 14);
                tvDateForBirth.setText(bithday_year + "-" + bithday_month + "-" + bithday_day);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onBackPressed() {
        // The result must be set before finish() so the caller receives it.
        setResult(Activity.RESULT_OK);
        this.finish();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
