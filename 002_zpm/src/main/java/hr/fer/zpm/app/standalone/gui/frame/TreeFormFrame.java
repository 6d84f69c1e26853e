package hr.fer.zpm.app.standalone.gui.frame;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.ScreenForm;
import hr.fer.zpm.app.standalone.gui.form.TreeForm;

import java.util.HashMap;
import java.util.Map;

/**
 * Forma koja sadrži drvo. Uz njega ima vezane forme za uređivanje.
 */
public abstract class TreeFormFrame extends FormFrame {

    /**
     * Mapa podataka potrebnih za otvaranje podređenog prozora.
     */
    protected Map popupMap = new HashMap();

    /**
     * Otvara podređeni prozor vezan uz zadanu akciju.
     */
    public void openEditor(String action) {
        // The values are stored by bindEditor. defineBinding reads slots 3 and 4 as the
        // bound-field arrays, so the arrays must hold at least 5 elements.
        Object[] values = (Object[]) popupMap.get(action);
        if (values != null) {
            openChild(values);
        }
    }

    public void bindEditor(String action, Object[] values) {
        popupMap.put(action, values);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void reactivateChild(FormFrame child, Object[] values) {
        super.reactivateChild(child, values);
        // A reactivated child is rebound without listeners, so the listeners added on first
        // opening are not duplicated.
        defineBinding(child, values, false);
    }

    @Override
    protected void defineBinding(FormFrame child, Object[] values) {
        defineBinding(child, values, true);
    }

    protected void defineBinding(FormFrame child, Object[] values, boolean withListeners) {
        // The parent is the form focused last in this frame, and it must be a TreeForm.
        TreeForm parentForm = (TreeForm) lastFocusedForm;

        Object[] boundFields1 = (Object[]) values[3];
        Object[] boundFields2 = (Object[]) values[4];

        // Poveži podređenu formu s roditeljskom
        ClassicForm childForm = (ClassicForm) child.getDefaultForm();
        // ROLE_EDITOR is set before the bound fields so the child takes them in that role.
        childForm.setRole(ScreenForm.ROLE_EDITOR);
        childForm.setBoundFields(parentForm, boundFields1, boundFields2);
        // Dodaj poslušatelje
        if (withListeners) {
            parentForm.addParentFormListener(childForm);
            childForm.addChildFormListener(parentForm);
            // Ako je bindana podređena forma, pri zatvaranju se briše referenca na aktivnu i
            // referenca na roditeljsku formu
            childForm.setParentToRemove(parentForm);
        }
    }
}
