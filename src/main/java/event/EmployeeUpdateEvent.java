package event;

import com.sydetro.customer.model.EmployeeBean;

/**
 * Posted after a staff member's details were saved; carries the saved staff member.
 */
public class EmployeeUpdateEvent {
    public final EmployeeBean employee;

    public EmployeeUpdateEvent(EmployeeBean employee) {
        this.employee = employee;
    }
}
