package app.login;

import app.base.ImmersionFragment;
import app.util.Md5;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.dialog.widget.InputEditText;
import com.brarofen.abroad.R;

import org.greenrobot.eventbus.EventBus;
import loginevent.LoginEvent;

import java.util.Locale;

/**
 * The quick login fragment of NorvoDexAct (login type 2): account and password sent to the
 * host NorvoDexAct selects for this type; the switch link goes back to the password login.
 */
public class GroupSearchActivity extends ImmersionFragment implements View.OnClickListener {
    private Button loginButton;

    private InputEditText accountInput;

    InputEditText passwordInput;

    private TextView switchLink;

    static void refreshLoginButton(GroupSearchActivity fragment) {
        fragment.loginButton.setEnabled(!TextUtils.isEmpty(fragment.accountInput.getText().toString())
                && !TextUtils.isEmpty(fragment.passwordInput.getText().toString()));
    }

    public GroupSearchActivity() {
    }

    private String getPassword() {
        String password = this.passwordInput.getText().toString();
        return (new Md5()).hashString(password).toLowerCase(Locale.getDefault());
    }

    @Override
    public void onClick(View v) {
        if (v == this.loginButton) {
            EventBus.getDefault().post(new LoginEvent(this.accountInput.getText().toString(), this.getPassword()));
        } else if (v == this.switchLink) {
            this.passwordInput.setText("");
            EventBus.getDefault().post(new LoginEvent(0));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_login, container, false);
        this.loginButton = view.findViewById(R.id.btn_login);
        this.accountInput = view.findViewById(R.id.edt_account);
        this.passwordInput = view.findViewById(R.id.edt_pwd);
        this.switchLink = view.findViewById(R.id.tv_switch);
        if (SpUtil.getInt("pref_user_login_type") == 2) {
            String userName = SpUtil.getString("pref_user_name");
            this.accountInput.setText(TextUtils.isEmpty(userName) ? "" : userName);
        }
        this.loginButton.setOnClickListener(this);
        this.switchLink.setOnClickListener(this);
        this.accountInput.addTextChangedListener(new LoginPasswordWatcher(this));
        this.passwordInput.addTextChangedListener(new LoginPasswordWatcher(this));
        refreshLoginButton(this);
        return view;
    }
}
