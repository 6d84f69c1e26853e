/*
 * Builds a free-layout form for a single study-programme element record (nasProgSmjer), showing
 * its codes together with the linked element's name, organisational unit and delivery mode. As in
 * the grid forms, the constructor must call setDefaultWrapper before setDefaultFormFields. The
 * field bindings read nasProgSmjer, which is null until the wrapper is created, and addToForm
 * comes last. The fields fall into three rows separated by simpleLayoutAddNewline. The first row
 * holds identifiers and institution, the second the element and its delivery mode, and the third
 * academic year, semester and lock flag.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasprog.NasProgSmjerWrapper;

public class NasProgSmjerForm extends FreeForm {
    
    /**
     * Null until setDefaultWrapper runs; every binding in setDefaultFormFields dereferences it.
     */
    protected NasProgSmjerWrapper nasProgSmjer;
    
    public NasProgSmjerForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec;
        rwec= new RowWrapperExpandConstraint();
        // The pattern holds two alternatives separated by "|": one for the organisational unit
        // under smjer and one for the unit under smjer's parent element nadSmjer.
        rwec.setDetachPattern("/nasProgSmjer/smjer/orgJed/*|/nasProgSmjer/smjer/nadSmjer/orgJed/*");
        setWrapper(nasProgSmjer=new NasProgSmjerWrapper(rwec));
        // Sorting is left to the wrapper's own default rather than an explicit key list as in the
        // grid forms.
        nasProgSmjer.setDefaultOrderBy();

    }
    
    public void setDefaultFormFields() {
        FormField sifNasProgSmjerFF=
            new TextFormField(
                "F.sifNasProgSmjer",
                "",
                "",
                4,
                this
            );
        addFormField(sifNasProgSmjerFF,nasProgSmjer.sifNasProgSmjer,false); 
        FormField sifVUFF=
            new TextFormField(
                "F.sifVU",
                "Visoko učilište",
                "",
                4,
                this
            );
        addFormField(sifVUFF,nasProgSmjer.sifVU);
        FormField orgJedNazOrgJedFF=
            new TextFormField(
                "F.orgJedNazOrgJed",
                "",
                "",
                21,
                this
            );
        // Bound through the smjer path, so the unit name comes from the linked element's
        // organisational unit, not from a column of nasProgSmjer itself.
        addFormField(orgJedNazOrgJedFF,nasProgSmjer.smjer.orgJed.nazOrgJed);
        simpleLayoutAddNewline();
        
        FormField sifSmjerFF=
            new TextFormField(
                "F.sifSmjer",
                "Element strukt. studija",
                "",
                2,
                this
            );
        addFormField(sifSmjerFF,nasProgSmjer.sifSmjer);  
        FormField smjerNazSmjerFF=
            new TextFormField(
                "F.smjerNazSmjer",
                "",
                "",
                19,
                this
            );
        addFormField(smjerNazSmjerFF,nasProgSmjer.smjer.nazSmjer); 

        // values1 and displayValues1 pair by position: "R" shows as Redovni, "I" as Izvanredni,
        // "Z" as Razlikovni and "C" as Cjeloživotno učenje. "R" is also passed below as the
        // default.
        String[] values1=new String[] {"R","I","Z","C"};
        String[] displayValues1=new String[] {"Redovni","Izvanredni","Razlikovni","Cjeloživotno učenje"};

        FormField smjerNacinIzvedbeFF=
            ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.smjerNacinIzvedbe",
                    "",
                    "",
                    4,
                    values1,
                    displayValues1,
                    "R",
                    false,
                    this);
        addFormField(smjerNacinIzvedbeFF,nasProgSmjer.smjer.nacinIzvedbe);
        simpleLayoutAddNewline();
        
        FormField akGodinaFF=
        new TextFormField(
                "F.akGodina",
                "Akademska godina",
                "",
                3,
                this
            );
        addFormField(akGodinaFF,nasProgSmjer.akGodina);
        FormField akGodina2FF=
            new TextFormField(
                    "F.akGodina2",
                    "/",
                    "",
                    3,
                    this
                );
        // akGodina2 carries "/" as its label, so the two academic-year fields display next to each
        // other with a slash between them.
        addFormField(akGodina2FF,nasProgSmjer.akGodina2);
        
        FormField rbrElUstNastUpisFF=
            new TextFormField(
                "F.rbrElUstNastUpis",
                "Semestar",
                "",
                2,
                this
            );
        addFormField(rbrElUstNastUpisFF,nasProgSmjer.rbrElUstNastUpis); 
  
        // "D" displays as Da and "N" as Ne; "N" is passed as the default.
        String[] values2=new String[] {"D","N"};
        String[] displayValues2=new String[] {"Da","Ne"};

        FormField zakljucanFF=
            ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.zakljucan",
                    "Zaključan",
                    "",
                    2,
                    values2,
                    displayValues2,
                    "N",
                    false,
                    this);
        addFormField(zakljucanFF,nasProgSmjer.zakljucan,false); 
        // Both update and input are disabled on the lock field after it is registered, so the form
        // shows the stored D/N value without offering it for entry.
        zakljucanFF.setUpdateEnabled(false);
        zakljucanFF.setInputEnabled(false);
        simpleLayoutAddNewline();
    }
    

}
