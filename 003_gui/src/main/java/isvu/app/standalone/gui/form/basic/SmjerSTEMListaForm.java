/*
 * Grid listing of program STEM entries with institution and program names and the first year of
 * each from/to range. Unlike the single-record form, it attaches only smjer and its orgJed, and it
 * has no prefill or year derivation.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.SmjerSTEMWrapper;

public class SmjerSTEMListaForm extends GridForm {
    protected SmjerSTEMWrapper smjerSTEM;

    public SmjerSTEMListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/smjerSTEM/smjer|/smjerSTEM/smjer/orgJed");
        setWrapper(this.smjerSTEM = new SmjerSTEMWrapper(rwec));
        this.smjerSTEM.setDefaultOrderBy();
        // The fetch fields name the STEM row plus the attached smjer and orgJed, so the name
        // columns are filled by the query.
        setFetchFields(new Object[]{this.smjerSTEM, this.smjerSTEM.smjer, this.smjerSTEM.smjer.orgJed});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, this.smjerSTEM.sifVU);
        // The institution code cannot be changed on update.
        sifVUFF.setUpdateEnabled(false);
        sifVUFF.setUserDefinedReportLongName("Visoko učilište");
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 21, this);
        addFormField(orgJedNazOrgJedFF, this.smjerSTEM.smjer.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Smjer", "", 3, this);
        addFormField(sifSmjerFF, this.smjerSTEM.sifSmjer);
        sifSmjerFF.setUserDefinedReportLongName("Šifra");
        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "", "", 20, this);
        addFormField(nazSmjerFF, this.smjerSTEM.smjer.nazSmjer);
        nazSmjerFF.setUserDefinedReportLongName("Naziv");
        // Only the first year of each range is listed; the second-year columns are not part of the
        // grid.
        addFormField(new TextFormField("F.akGodinaOd", "Od ak. godine", "", 4, this), this.smjerSTEM.akGodinaOd);
        addFormField(new TextFormField("F.akGodinaDo", "do ak. godine", "", 4, this), this.smjerSTEM.akGodinaDo);
    }
}
