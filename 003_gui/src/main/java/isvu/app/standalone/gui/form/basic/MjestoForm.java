/*
 * Edits one place (mjesto) record: country code and name, postal number, place name, and county
 * code and name, laid out in rows. Country and county names are bound through the wrapper's drzava
 * and zupanija branches and carry tooltips instead of labels. Records are ordered by country, then
 * place name, then postal number. When checked through the lookup path, the form refuses insert,
 * update and delete, so it then only serves to find and pick a place.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.MjestoWrapper;

public class MjestoForm extends FreeForm {
    protected MjestoWrapper mjesto;

    public MjestoForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(mjesto = new MjestoWrapper());
        // Sort keys apply in this order, so two places in the same country with the same name are
        // told apart by postOzn.
        wrapper.setOrderBy(new WrapperField[] {mjesto.oznDrzava, mjesto.nazMjesto, mjesto.postOzn});
    }

    public void setDefaultFormFields() {

        FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Dr\u017eava", "", 3, this);
        addFormField(oznDrzavaFF, mjesto.oznDrzava);
        oznDrzavaFF.setDefaultToolTip("Oznaka dr\u017eave");

        // The empty label lets the country name sit beside its code, and the tooltip names it.
        FormField drzavaNazDrzavaFF = new TextFormField("F.drzavaNazDrzava", "", "", 18, this);
        addFormField(drzavaNazDrzavaFF, mjesto.drzava.nazDrzava);
        drzavaNazDrzavaFF.setDefaultToolTip("Naziv dr\u017eave");
        simpleLayoutAddNewline();

        FormField postOznFF = new TextFormField("F.postOzn", "Po\u0161tanski broj", "", 9, this);
        addFormField(postOznFF, mjesto.postOzn);
        simpleLayoutAddNewline();

        FormField nazMjestoFF = new TextFormField("F.nazMjesto", "Naziv mjesta", "", 22, this);
        addFormField(nazMjestoFF, mjesto.nazMjesto);
        simpleLayoutAddNewline();

        FormField sifZupanijaFF = new TextFormField("F.sifZupanija", "\u017dupanija", "", 3, this);
        addFormField(sifZupanijaFF, mjesto.sifZupanija);
        sifZupanijaFF.setDefaultToolTip("\u0160ifra \u017eupanije");

        // Like the country name, the county name has no label and is placed beside its code on the
        // same row.
        FormField zupanijaNazZupanijaFF = new TextFormField("F.zupanijaNazZupanija", "", "", 18, this);
        addFormField(zupanijaNazZupanijaFF, mjesto.zupanija.nazZupanija);
        zupanijaNazZupanijaFF.setDefaultToolTip("Naziv \u017eupanije");
        simpleLayoutAddNewline();
    }

    @Override
    protected boolean isActionPermittedLookup(String action) {
        // Actions are matched by their exact button labels, so a renamed label would no longer be
        // blocked here. Any other action falls through to the parent's rule.
        if (action.equals("Unesi (F8)") /* Insert */|| action.equals("Izmijeni (F9)") /*Update */
                || action.equals("Obri\u0161i (F3)") /* Delete */)
            return false;
        return super.isActionPermittedLookup(action);
    }

}
