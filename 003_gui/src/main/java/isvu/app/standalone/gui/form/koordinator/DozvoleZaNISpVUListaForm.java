/*
 * Grid over permission rows showing institution, academic year, function code and name, and the
 * from and to dates. The attach pattern covers the root node and the funkcijaServisaUISVU node.
 * The fetch list adds the function name from that joined node. DozvoleZaNISpVUGlavaForm fetches
 * this form by the name "dozvoleZaNISpVULista", runs its insert action and moves focus to
 * F.sifFunkcijaServisaUISVU, so that field name must not change.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.DozvoleZaNISpVUWrapper;

public class DozvoleZaNISpVUListaForm extends GridForm {
    protected DozvoleZaNISpVUWrapper dozvoleZaNISpVU;

    public DozvoleZaNISpVUListaForm(FormFrame frame) {
        super(frame);
        // The wrapper has to exist before the fields, which bind to its columns.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The "|" joins two paths, the root node and the function node, and both are attached.
        rwec.setAttachPattern("/dozvoleZaNISpVU|/dozvoleZaNISpVU/funkcijaServisaUISVU");
        setWrapper(dozvoleZaNISpVU = new DozvoleZaNISpVUWrapper(rwec));
        dozvoleZaNISpVU.setDefaultOrderBy();
        // The function name comes from the joined node, not from the permission row itself.
        setFetchFields(new Object[]{dozvoleZaNISpVU, dozvoleZaNISpVU.funkcijaServisaUISVU.nazFunkcijaServisaUISVU});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 7, this);
        addFormField(sifVUFF, dozvoleZaNISpVU.sifVU);
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 3, this);
        addFormField(akGodinaFF, dozvoleZaNISpVU.akGodina);
        FormField sifFunkcijaServisaUISVUFF = new TextFormField("F.sifFunkcijaServisaUISVU", "\u0160ifra funkcije", "", 3, this);
        addFormField(sifFunkcijaServisaUISVUFF, dozvoleZaNISpVU.sifFunkcijaServisaUISVU);
        // This column is filled from the joined function name added to the fetch list.
        FormField nazFunkcijaServisaUISVUFF = new TextFormField("F.nazFunkcijaServisaUISVU", "Naziv funkcije", "", 15, this);
        addFormField(nazFunkcijaServisaUISVUFF, dozvoleZaNISpVU.funkcijaServisaUISVU.nazFunkcijaServisaUISVU);
        FormField datumOdFF = new TextFormField("F.datumOd", "Datum od", "", 3, this);
        addFormField(datumOdFF, dozvoleZaNISpVU.datumOd);
        FormField datumDoFF = new TextFormField("F.datumDo", "Datum do", "", 3, this);
        addFormField(datumDoFF, dozvoleZaNISpVU.datumDo);
    }
}
