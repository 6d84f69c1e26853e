/*
 * Single-record form for the STEM entries of a study program: institution, program, and a from/to
 * academic-year range. Querying and inserting prefill the institution from Globals.temUstanova and
 * move focus to the program code. After a field is inserted or updated, the second part of the
 * edited academic year is set to the first part plus one.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.SmjerSTEMWrapper;

public class SmjerSTEMForm extends FreeForm {
    protected SmjerSTEMWrapper smjerSTEM;

    public SmjerSTEMForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaches smjer, its orgJed, and that unit's genOrgJed so their names can be shown next
        // to the codes.
        rwec.setAttachPattern("/smjerSTEM/smjer|/smjerSTEM/smjer/orgJed|/smjerSTEM/smjer/orgJed/genOrgJed");
        setWrapper(this.smjerSTEM = new SmjerSTEMWrapper(rwec));
        this.smjerSTEM.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, this.smjerSTEM.sifVU);
        sifVUFF.setUpdateEnabled(false);
        sifVUFF.setUserDefinedReportLongName("Visoko učilište");
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 15, this);
        addFormField(orgJedNazOrgJedFF, this.smjerSTEM.smjer.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 10, this);
        addFormField(orgJedNazGenOrgJedFF, this.smjerSTEM.smjer.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv");
        simpleLayoutAddNewline();
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Studij", "", 3, this);
        addFormField(sifSmjerFF, this.smjerSTEM.sifSmjer);
        sifSmjerFF.setUserDefinedReportLongName("Šifra");
        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "", "", 20, this);
        addFormField(nazSmjerFF, this.smjerSTEM.smjer.nazSmjer);
        nazSmjerFF.setUserDefinedReportLongName("Naziv");
        simpleLayoutAddNewline();
        FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", "Od ak. godine", "/", 4, this);
        // The first year of each pair is entered by the user, and srediGodine fills in the paired
        // second year.
        addFormField(akGodinaOdFF, this.smjerSTEM.akGodinaOd);
        simpleLayoutAddSpaces(-1);
        FormField akGodinaOd2FF = new TextFormField("F.akGodinaOd2", "", "", 4, this);
        addFormField(akGodinaOd2FF, this.smjerSTEM.akGodinaOd2);
        akGodinaOd2FF.setUserDefinedReportLongName("/");
        simpleLayoutAddSpaces(-1);
        FormField akGodinaDoFF = new TextFormField("F.akGodinaDo", "do ak. godine", "/", 4, this);
        addFormField(akGodinaDoFF, this.smjerSTEM.akGodinaDo);
        simpleLayoutAddSpaces(-1);
        FormField akGodinaDo2FF = new TextFormField("F.akGodinaDo2", "", "", 4, this);
        addFormField(akGodinaDo2FF, this.smjerSTEM.akGodinaDo2);
        akGodinaDo2FF.setUserDefinedReportLongName("/");
    }

    @Override
    public void beforeQuery() {
        // Prefills the institution from the global record so the user only has to pick a program.
        setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        moveFocus(getFormField("F.sifSmjer"));
    }

    @Override
    public void beforeInsert() {
        // beforeQuery sets fields under the orgJed node, and the check for that node is switched
        // off only while that call runs.
        disableCheckAreaNode("/smjerSTEM/smjer/orgJed");
        beforeQuery();
        enableCheckAreaNode("/smjerSTEM/smjer/orgJed");
    }

    /**
     * Acts only when focus is on akGodinaOd or akGodinaDo and derives the paired second year; for
     * example, 2023 gives 2024, and a null first year clears the second. wrapperToForm then shows
     * the value changed in the wrapper.
     */
    protected final void srediGodine() {
        if (isFocusedField("F.akGodinaOd")) {
            if (!getFormField("F.akGodinaOd").getWrapperField().isNull()) {
                getFormField("F.akGodinaOd2").getWrapperField().setValue(getFormField("F.akGodinaOd").getWrapperField().getIntValue() + 1);
            } else {
                getFormField("F.akGodinaOd2").getWrapperField().setNull();
            }
            wrapperToForm();
        } else if (isFocusedField("F.akGodinaDo")) {
            if (!getFormField("F.akGodinaDo").getWrapperField().isNull()) {
                getFormField("F.akGodinaDo2").getWrapperField().setValue(getFormField("F.akGodinaDo").getWrapperField().getIntValue() + 1);
            } else {
                getFormField("F.akGodinaDo2").getWrapperField().setNull();
            }
            wrapperToForm();
        }
    }

    /**
     * Both hooks call srediGodine, so the year pairs stay in step in both insert and update mode.
     */
    @Override
    protected final void afterFieldInsert() {
        srediGodine();
    }

    @Override
    protected final void afterFieldUpdate() {
        srediGodine();
    }
}
