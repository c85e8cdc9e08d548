package app.contract;

import app.res9.StringResources;

/**
 * The tripartite agreements tab "in process": created and not yet signed or refused.
 */
public class InProcessContractFragment extends CreatorContractListFragment {
    @Override
    protected final int getContractTag() {
        return 1;
    }

    @Override
    protected final int getEmptyHint() {
        return StringResources.a06_no_contract_in_process;
    }
}
