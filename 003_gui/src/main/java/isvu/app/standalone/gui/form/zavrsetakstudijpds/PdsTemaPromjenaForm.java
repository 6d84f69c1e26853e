/*
 * A free-layout form for change-request records of a PDS topic. Each record is keyed by
 * institution, student and topic code, and holds request and decision dates, a request label and a
 * decision title. Unlike the other topic forms, the constructor passes no title to the superclass.
 * The same wrapper, fields, add-to-form order is needed because the fields read `pdsTemaPromjena`.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.zavrsetakstudijpds.PdsTemaPromjenaWrapper;

public class PdsTemaPromjenaForm extends FreeForm {

    /**
     * Wrapper assigned by `setDefaultWrapper` and read by every `addFormField` call.
     */
    protected PdsTemaPromjenaWrapper pdsTemaPromjena;

    public PdsTemaPromjenaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();

    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Only the topic row is attached, and none of its columns are bound to a field here.
        rwec.setAttachPattern("/pdsTemaPromjena|"
                + "/pdsTemaPromjena/pdsTema");
        setWrapper(pdsTemaPromjena = new PdsTemaPromjenaWrapper(rwec));
        // Sorting follows the wrapper's own default order.
        pdsTemaPromjena.setDefaultOrderBy();
    }

    /**
     * Each `simpleLayoutAddNewline` call starts a new layout row, so the key fields share the
     * first row and each request or decision field gets its own.
     */
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko u\u010dili\u0161te", "", 4, this);
        addFormField(sifVUFF, pdsTemaPromjena.sifVU);
        FormField jmbagFF = new TextFormField("F.JMBAG", "Student", "", 10, this);
        addFormField(jmbagFF, pdsTemaPromjena.JMBAG);
        jmbagFF.setDefaultToolTip("JMBAG");
        FormField sifPDSTemaFF = new TextFormField("F.sifPDSTema", "\u0160ifra teme", "", 5, this);
        addFormField(sifPDSTemaFF, pdsTemaPromjena.sifPDSTema);
        simpleLayoutAddNewline();
        FormField datumZahtjevaFF = new TextFormField("F.datumZahtjeva", "Datum zahtjeva", "", 8, this);
        addFormField(datumZahtjevaFF, pdsTemaPromjena.datumZahtjeva);
        simpleLayoutAddNewline();
        FormField brojZahtjevaFF = new TextFormField("F.brojZahtjeva", "Oznaka zahtjeva", "", 15, this);
        addFormField(brojZahtjevaFF, pdsTemaPromjena.brojZahtjeva);
        simpleLayoutAddNewline();
        FormField datumOdlukeFF = new TextFormField("F.datumOdluke", "Datum odluke", "", 8, this);
        addFormField(datumOdlukeFF, pdsTemaPromjena.datumOdluke);
        simpleLayoutAddNewline();
        FormField naslovOdlukeFF = new TextFormField("F.naslovOdluke", "Naslov odluke", "", 40, this);
        addFormField(naslovOdlukeFF, pdsTemaPromjena.naslovOdluke);
    }
}
