/*
 * Recomputes the payable amount on QuickPayActivity as the user types. The entered value times the
 * discount held in note becomes an integer of hundredths in amount, shown in two views, and the
 * submit area is enabled. An empty field resets the amounts to zero and disables submitting.
 */
package com.teltenex.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.teltenex.app.R;
import com.teltenex.app.utils.CommonUtil2;

import java.math.BigDecimal;

class QuickPayAmountWatcher
    implements TextWatcher
{
    final QuickPayActivity activity;

    QuickPayAmountWatcher(QuickPayActivity quickpayactivity)
    {
        activity = quickpayactivity;
    }

    public void afterTextChanged(Editable editable)
    {
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        if(!"".equals(activity.paymentAmountEdit.getText().toString()))
        {
            // Text that is not a number, such as a lone ".", leaves the amounts as they were.
            try
            {
                activity.primaryAmountYuan = (new BigDecimal(activity.paymentAmountEdit.getText().toString())).doubleValue();
            }
            catch(NumberFormatException numberformatexception)
            {
                return;
            }
            // note must hold a decimal string, such as 0.9, which QuickPayDiscountCallback sets
            // from the discount key.
            BigDecimal bigdecimal = new BigDecimal(activity.note);
            // entered amount in cents, multiplied by the discount
            BigDecimal bigdecimal1 = BigDecimal.valueOf(activity.primaryAmountYuan).movePointRight(2).multiply(bigdecimal);
            // intValue drops the fraction: 9.99 with note 0.95 gives 999 × 0.95 = 949.05, stored
            // as 949; 12.5 with 0.9 gives 1125.
            activity.amount = bigdecimal1.intValue();
            activity.amountSumView.setText((new StringBuilder("\uFFE5")).append(CommonUtil2.formatCents(activity.amount)).toString());
            activity.realAmountView.setText((new StringBuilder("\uFFE5")).append(CommonUtil2.formatCents(activity.amount)).toString());
            // paymentText echoes the raw typed text, unlike the two views above, which show the
            // formatted result.
            activity.paymentText.setText((new StringBuilder("\uFFE5")).append(charsequence).toString());
            activity.submitLayout.setBackgroundResource(R.drawable.yxt_submit_bg_new);
            activity.submitLayout.setClickable(true);
        } else
        {
            // Clearing the field also zeroes primaryAmountYuan, so no value from earlier input
            // remains.
            activity.primaryAmountYuan = 0.0D;
            activity.amount = 0;
            activity.amountSumView.setText("");
            activity.realAmountView.setText("");
            activity.paymentText.setText("");
            activity.submitLayout.setBackgroundResource(R.drawable.yxt_submit_bg_new_unable);
            activity.submitLayout.setClickable(false);
        }
    }
}
