/*
 * Grid view of the same permission head wrapper, using the same orgJed attach pattern and default
 * ordering. Each row shows the institution code, the unit name and a single academic year. It has
 * no insert handling and no action limits.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.DozvoleZaNISpVUGlavaWrapper;

public class DozvoleZaNISpVUGlavaListaForm extends GridForm {
    protected DozvoleZaNISpVUGlavaWrapper dozvoleZaNISpVUGlava;

    public DozvoleZaNISpVUGlavaListaForm(FormFrame frame) {
        super(frame);
        // The wrapper is set first because setDefaultFormFields binds to its columns.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/dozvoleZaNISpVUGlava/orgJed");
        setWrapper(dozvoleZaNISpVUGlava = new DozvoleZaNISpVUGlavaWrapper(rwec));
        dozvoleZaNISpVUGlava.setDefaultOrderBy();
        // The name is listed on its own because it belongs to the joined orgJed row and not to the
        // head wrapper.
        setFetchFields(new Object[]{dozvoleZaNISpVUGlava, dozvoleZaNISpVUGlava.orgJed.nazOrgJed});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 6, this);
        addFormField(sifVUFF, dozvoleZaNISpVUGlava.sifVU);
        sifVUFF.setDefaultToolTip("\u0160ifra");

        FormField nazVUFF = new TextFormField("F.nazOrgJed", "Naziv", "", 39, this);
        addFormField(nazVUFF, dozvoleZaNISpVUGlava.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv");

        // Only the first academic year is shown, so the grid has no akGodina2 column.
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, dozvoleZaNISpVUGlava.akGodina);
    }
}
