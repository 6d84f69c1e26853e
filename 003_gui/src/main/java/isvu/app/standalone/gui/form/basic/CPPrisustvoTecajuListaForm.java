/*
 * Builds a grid form over CPPrisustvoTecajuWrapper rows that shows the row's own columns beside
 * columns reached through its osoba and CPTecaj related wrappers. The constructor fixes the order
 * of setup. setDefaultWrapper creates the wrapper and stores it in cPPrisustvoTecaju,
 * setDefaultFormFields binds nine text fields to its columns, and addToForm runs last. Every field
 * is a TextFormField whose two text arguments after the name are empty.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPPrisustvoTecajuWrapper;

public class CPPrisustvoTecajuListaForm extends GridForm {

    protected CPPrisustvoTecajuWrapper cPPrisustvoTecaju;
    
    /**
     * setDefaultWrapper has to run first, because cPPrisustvoTecaju is only assigned there and
     * setDefaultFormFields dereferences it on its first binding.
     */
    public CPPrisustvoTecajuListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(cPPrisustvoTecaju = new CPPrisustvoTecajuWrapper());
        cPPrisustvoTecaju.setDefaultOrderBy();
        // The fetch list holds the row wrapper plus osoba and CPTecaj, which are exactly the
        // related wrappers whose columns setDefaultFormFields binds below.
        setFetchFields( new Object[] {
         cPPrisustvoTecaju,
         cPPrisustvoTecaju.osoba,
         cPPrisustvoTecaju.CPTecaj
        });
    }
    
    /**
     * Grid columns follow the order of the addFormField calls: oznOsoba of the row, then four
     * osoba columns, then the row's appName and datumTecajOd, then two CPTecaj columns.
     */
    public void setDefaultFormFields() {
        FormField oznOsobaFF = new TextFormField(
            "F.oznOsoba",
            "",
            "",
            4,
            this);
        addFormField(oznOsobaFF, cPPrisustvoTecaju.oznOsoba);
        
        FormField osobaImeOsobaFF = new TextFormField(
            "F.osobaImeOsoba",
            "",
            "",
            30,
            this);
        addFormField(osobaImeOsobaFF, cPPrisustvoTecaju.osoba.imeOsoba);
        
        FormField osobaPrezOsobaFF = new TextFormField(
            "F.osobaPrezOsoba",
            "",
            "",
            30,
            this);
        addFormField(osobaPrezOsobaFF, cPPrisustvoTecaju.osoba.prezOsoba);
        
        FormField osobaSifAkStupFF = new TextFormField(
            "F.osobaSifAkStup",
            "",
            "",
            2,
            this);
        addFormField(osobaSifAkStupFF, cPPrisustvoTecaju.osoba.sifAkStup);
        
        FormField osobaSifStrucniNazivFF = new TextFormField(
            "F.osobaSifStrucniNaziv",
            "",
            "",
            4,
            this);
        addFormField(osobaSifStrucniNazivFF, cPPrisustvoTecaju.osoba.sifStrucniNaziv);
        
        FormField appNameFF = new TextFormField(
            "F.appName",
            "",
            "",
            15,
            this);
        addFormField(appNameFF, cPPrisustvoTecaju.appName);
        
        FormField datumTecajOdFF = new TextFormField(
            "F.datumTecajOd",
            "",
            "",
            7,
            this);
        // The start date is bound to the row's own column, while the matching end date below is
        // read through the CPTecaj related wrapper.
        addFormField(datumTecajOdFF, cPPrisustvoTecaju.datumTecajOd);
        
        FormField CPTecajDatumTecajDoFF = new TextFormField(
            "F.CPTecajDatumTecajDo",
            "",
            "",
            7,
            this);
        addFormField(CPTecajDatumTecajDoFF, cPPrisustvoTecaju.CPTecaj.datumTecajDo);
        
        FormField CPTecajOpisMjestoTecajFF = new TextFormField(
            "F.CPTecajOpisMjestoTecaj",
            "",
            "",
            30,
            this);
        addFormField(CPTecajOpisMjestoTecajFF, cPPrisustvoTecaju.CPTecaj.opisMjestoTecaj);
        
    }
}
