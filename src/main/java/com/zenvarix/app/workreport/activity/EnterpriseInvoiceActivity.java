/*
 * Opens an invoice screen for an enterprise customer and picks which invoice fragment to show from
 * an integer type in the launching intent. start() packs a Parcelable and the type into the
 * intent. onCreate casts that Parcelable to either a customer record or an invoice record, chooses
 * an add or detail fragment for the type, and places it in the content container. The caller must
 * pair each type with the matching Parcelable class, as EnterpriseVipDetailActivity does when it
 * passes types 0, 1, 3 and 5.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import app.invoice.AddRegularInvoiceFragment;
import app.invoice.AddSpecialInvoiceFragment;
import app.invoice.RegularInvoiceDetailFragment;
import app.invoice.SpecialInvoiceDetailFragment;
import app.res5.LayoutRes;
import app.res5.ViewIds;

import com.zenvarix.app.workreport.model.EnterpriseCustomerInfo;
import com.zenvarix.app.workreport.model.SpecialInvoiceInfo;

public class EnterpriseInvoiceActivity extends BaseActivity {

    private EnterpriseCustomerInfo customerInfo;
    private Parcelable invoiceInfo;
    private SpecialInvoiceInfo specialInvoiceInfo;

    public static void start(Activity activity, int type, Parcelable invoiceInfo) {
        Intent intent = new Intent(activity, EnterpriseInvoiceActivity.class);
        intent.putExtra("invoice_info", invoiceInfo);
        intent.putExtra("invoice_type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_edit_special_invoice);
        invoiceInfo = getIntent().getParcelableExtra("invoice_info");
        int type = getIntent().getIntExtra("invoice_type", 0);
        // Types 0, 3 and 8 expect an EnterpriseCustomerInfo, and 1, 2, 4, 5 and 7 expect a
        // SpecialInvoiceInfo. Any other class for those types throws ClassCastException here. Type
        // 6, a missing extra read as 0, and unknown values leave the unused field null.
        switch (type) {
            case 0:
                customerInfo = (EnterpriseCustomerInfo)invoiceInfo;
                break;
            case 8:
                customerInfo = (EnterpriseCustomerInfo)invoiceInfo;
                break;
            case 3:
                customerInfo = (EnterpriseCustomerInfo)invoiceInfo;
                break;
            case 1:
                specialInvoiceInfo = (SpecialInvoiceInfo)invoiceInfo;
                break;
            case 7:
                specialInvoiceInfo = (SpecialInvoiceInfo)invoiceInfo;
                break;
            case 2:
                specialInvoiceInfo = (SpecialInvoiceInfo)invoiceInfo;
                break;
            case 5:
                specialInvoiceInfo = (SpecialInvoiceInfo)invoiceInfo;
                break;
            case 4:
                specialInvoiceInfo = (SpecialInvoiceInfo)invoiceInfo;
                break;
            default:
                break;
        }
        Fragment fragment;
        // Types 0, 2, 6, 7 and 8 get AddSpecialInvoiceFragment, 1 gets
        // SpecialInvoiceDetailFragment, and 3 and 4 get AddRegularInvoiceFragment. Every other
        // value, including 5, falls to RegularInvoiceDetailFragment. The special fragments take
        // their record under "invoice_info" and the regular ones under "regular_invoice".
        if (type == 0) {
            fragment = new AddSpecialInvoiceFragment();
            Bundle args = new Bundle();
            args.putParcelable("invoice_info", customerInfo);
            fragment.setArguments(args);
        } else if (type == 6) {
            fragment = new AddSpecialInvoiceFragment();
            Bundle args = new Bundle();
            args.putInt("invoice_type", 6);
            fragment.setArguments(args);
        } else if (type == 8) {
            fragment = AddSpecialInvoiceFragment.newInstance(customerInfo, 8);
        } else if (type == 7) {
            fragment = AddSpecialInvoiceFragment.newInstance(specialInvoiceInfo, 7);
        } else if (type == 2) {
            fragment = new AddSpecialInvoiceFragment();
            Bundle args = new Bundle();
            args.putParcelable("invoice_info", specialInvoiceInfo);
            fragment.setArguments(args);
        } else if (type == 1) {
            fragment = new SpecialInvoiceDetailFragment();
            Bundle args = new Bundle();
            args.putParcelable("invoice_info", specialInvoiceInfo);
            fragment.setArguments(args);
        } else if (type == 3) {
            fragment = new AddRegularInvoiceFragment();
            Bundle args = new Bundle();
            args.putParcelable("regular_invoice", customerInfo);
            fragment.setArguments(args);
        } else if (type == 4) {
            fragment = new AddRegularInvoiceFragment();
            Bundle args = new Bundle();
            args.putParcelable("regular_invoice", specialInvoiceInfo);
            fragment.setArguments(args);
        } else {
            fragment = new RegularInvoiceDetailFragment();
            Bundle args = new Bundle();
            args.putParcelable("regular_invoice", specialInvoiceInfo);
            fragment.setArguments(args);
        }
        // After recreation the fragment manager restores the previously added fragment. The one
        // built above is then discarded instead of being stacked on top of it.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(ViewIds.frag_invoice_content, fragment);
            transaction.commit();
        }
    }
}
