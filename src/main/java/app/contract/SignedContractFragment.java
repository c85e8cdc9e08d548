package app.contract;

import app.res9.StringResources;

/**
 * The tripartite agreements tab "signed": agreements the signer has signed or refused.
 */
public class SignedContractFragment extends CreatorContractListFragment {
    @Override
    protected final int getContractTag() {
        return 2;
    }

    @Override
    protected final int getEmptyHint() {
        return StringResources.a06_no_contract_signed;
    }
}
