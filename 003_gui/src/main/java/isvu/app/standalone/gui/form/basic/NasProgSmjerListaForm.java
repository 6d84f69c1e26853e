/*
 * Builds a grid listing study-programme elements (nasProgSmjer) with data pulled from the linked
 * element: its name, abbreviation, type, study level and kind, delivery mode, parent element and
 * scheduling values, plus the organisational unit name. setDefaultWrapper attaches the nested
 * paths and sets the sort and fetch lists. setDefaultFormFields then binds columns through those
 * same paths, so the constructor order matters, since nasProgSmjer is null until the wrapper step.
 * Two columns, the parallel-enrolment flag and the lock flag, depend on
 * GUIApplicationContext.getGuiVersion(). Version 1 gets a plain combo box, and any other version
 * gets a wider one with an icon per value.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NasProgSmjerWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class NasProgSmjerListaForm extends GridForm {
    
    /**
     * Null until setDefaultWrapper assigns it; read by every column binding.
     */
    protected NasProgSmjerWrapper nasProgSmjer;
    
    public NasProgSmjerListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec;
                rwec= new RowWrapperExpandConstraint();

        // Five "|"-separated paths, each one level below an earlier one: smjer, its orgJed and
        // that unit's genOrgJed, and smjer's razStudij with its vrStudij. The columns bound later
        // reach data through smjer, orgJed, razStudij and vrStudij.
        rwec.setAttachPattern("/nasProgSmjer/smjer|" +
                "/nasProgSmjer/smjer/orgJed|" +
                "/nasProgSmjer/smjer/orgJed/genOrgJed|" +
                "/nasProgSmjer/smjer/razStudij|" +
                "/nasProgSmjer/smjer/razStudij/vrStudij");
      setWrapper(nasProgSmjer=new NasProgSmjerWrapper(rwec));
      // Prints the wrapper tree to standard output every time the form is built; the grid's
      // contents do not depend on it.
      System.out.println(getWrapper().getWrapperTree());
        // Rows sort by institution, then academic year, then semester, then element code. For
        // example, two rows with the same institution and year but semesters 2 and 1 list semester
        // 1 first.
        wrapper.setOrderBy(
            new WrapperField[] { 
                    nasProgSmjer.sifVU,
                    nasProgSmjer.akGodina,
                    nasProgSmjer.rbrElUstNastUpis,
                    nasProgSmjer.sifSmjer
            }
        );
        // The fetch list covers the objects the columns read from: nasProgSmjer, smjer, orgJed,
        // razStudij and vrStudij. The trailing comma after the last element is legal in a Java
        // array initializer.
        setFetchFields(
            new Object[] { 
                nasProgSmjer,
                nasProgSmjer.smjer,
                nasProgSmjer.smjer.orgJed,
                nasProgSmjer.smjer.razStudij,
                nasProgSmjer.smjer.razStudij.vrStudij,
            }
        );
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
        
        addFormField(sifNasProgSmjerFF,nasProgSmjer.sifNasProgSmjer,false,true); 
        FormField sifVUFF=
            new TextFormField(
                "F.sifVU",
                "Visoko učilište",
                "",
                4,
                this
            );
        
        addFormField(sifVUFF,nasProgSmjer.sifVU); 
        FormField nazVUFF=
            new TextFormField(
                "F.nazOrgJed",
                "Naziv visokog učilišta",
                "",
                4,
                this
            );
        
        // The label speaks of the institution, but the value is nazOrgJed of the element's
        // organisational unit via smjer.orgJed, so it depends on that attached and fetched path.
        addFormField(nazVUFF,nasProgSmjer.smjer.orgJed.nazOrgJed); 
        FormField sifSmjerFF=
            new TextFormField(
                "F.sifSmjer",
                "Element strukt. studija",
                "",
                4,
                this
            );
        
        addFormField(sifSmjerFF,nasProgSmjer.sifSmjer);
        FormField smjerNazSmjerFF=
            new TextFormField(
                "F.smjerNazSmjer",
                "Naziv elementa",
                "",
                30,
                this
            );
        
        addFormField(smjerNazSmjerFF,nasProgSmjer.smjer.nazSmjer); 
        FormField smjerKratSmjerFF=
            new TextFormField(
                "F.smjerKratSmjer",
                "Kratica elem.strukt.studija",
                "",
                10,
                this
            );
        addFormField(smjerKratSmjerFF,nasProgSmjer.smjer.kratSmjer,false,false);
        FormField smjerSifTipSmjerFF=
            new TextFormField(
                "F.smjerSifTipSmjer",
                "Tip",
                "",
                2,
                this
            );
        
        addFormField(smjerSifTipSmjerFF,nasProgSmjer.smjer.sifTipSmjer,false,false);
        
        FormField sifRazStudijFF=
            new TextFormField(
                "F.smjerSifRazStudij",
                "Razina studija",
                "",
                2,
                this
            );
        
        addFormField(sifRazStudijFF,nasProgSmjer.smjer.sifRazStudij,false,false); 
        FormField nazRazStudijFF=
            new TextFormField(
                "F.smjerNazRazStudij",
                "Naziv razine studija",
                "",
                10,
                this
            );
        
        // Level name comes two levels down through smjer.razStudij, matching the attached
        // razStudij path.
        addFormField(nazRazStudijFF,nasProgSmjer.smjer.razStudij.nazRazStudij,false,false);
        FormField nazVrStudijFF=
            new TextFormField(
                "F.smjerNazVrStudij",
                "Vrsta studija",
                "",
                10,
                this
            );
        
        // Three levels down through razStudij to vrStudij, the deepest fetched object in this
        // grid.
        addFormField(nazVrStudijFF,nasProgSmjer.smjer.razStudij.vrStudij.nazVrStudij,false,false);
        FormField smjerNacinIzvedbeFF=
            new TextFormField(
                "F.smjerNacinIzvedbe",
                "Način izvedbe",
                "",
                2,
                this
            );
        
        addFormField(smjerNacinIzvedbeFF,nasProgSmjer.smjer.nacinIzvedbe,false,false); 
        FormField smjerSifNadSmjerFF=
            new TextFormField(
                "F.smjerSifNadSmjer",
                "Nadređeni element",
                "",
                4,
                this
            );
        
        addFormField(smjerSifNadSmjerFF,nasProgSmjer.smjer.sifNadSmjer,false,false);

        FormField smjerOznElUstNastFF=
            new TextFormField(
                "F.smjerOznElUstNast",
                "Izvodi se u",
                "",
                2,
                this
            );
        
        addFormField(smjerOznElUstNastFF,nasProgSmjer.smjer.oznElUstNast,false,true);

        FormField smjerTrajeElUstNastFF=
            new TextFormField(
                "F.smjerTrajeElUstNast",
                "Traje",
                "elementa ustroja nastave",
                2,
                this
            );
        
        addFormField(smjerTrajeElUstNastFF,nasProgSmjer.smjer.trajeElUstNast,false,false);

        FormField smjerBrElUpisPodFF=
            new TextFormField(
                "F.smjerBrElUpisPodFF",
                "Upis podređenog elementa nakon semest(a)ra",
                "",
                2,
                this
            );
        
        addFormField(smjerBrElUpisPodFF,nasProgSmjer.smjer.brElUpisPod,false,false);

        // Codes and labels pair by position, so "2" shows as Da and "1" as Ne; the default "1"
        // therefore starts as Ne.
        String[] val21 = {"2","1"};
        String[] dispValDaNe = {"Da","Ne"};

        // Both icons are loaded whatever the GUI version, though only the branches for versions
        // other than 1 pass them on.
        ImageIcon yesIcon =
            GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon =
            GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // The version check picks the combo builder: version 1 uses the overload without icons and
        // width 2, and any other value uses width 3 plus an icon array.
        if (GUIApplicationContext.getGuiVersion()==1){
            FormField smjerUpisParalelnogESSFF=
                ComboBoxFormFieldFactory.createComboBoxFormField(
                        "F.smjerUpisParalelnogESS",
                        "Upisuje se paralelno s drugim elementom",
                        "",
                        2,
                        val21,
                        dispValDaNe,
                        "1",
                        true,
                        this
                );
        
            addFormField(smjerUpisParalelnogESSFF,nasProgSmjer.smjer.upisParalelnogESS,false,false);
        }else{
            // The icon array pairs by position with val21, so yesIcon goes with "2" (Da) and
            // noIcon with "1" (Ne).
            FormField smjerUpisParalelnogESSFF=
                ComboBoxFormFieldFactory.createComboBoxFormField(
                        "F.smjerUpisParalelnogESS",
                        "Upisuje se paralelno s drugim elementom",
                        "",
                        3,
                        val21,
                        dispValDaNe,
                        new Icon[] {yesIcon, noIcon},
                        "1",
                        true,
                        false,
                        this
                );
        
            addFormField(smjerUpisParalelnogESSFF,nasProgSmjer.smjer.upisParalelnogESS,false,false);
        }
        FormField akGodinaFF=
            new TextFormField(
                "F.akGodina",
                "Akademska godina",
                "",
                4,
                this
            );
        
        addFormField(akGodinaFF,nasProgSmjer.akGodina);
        
        FormField rbrElUstNastUpisFF=
            new TextFormField(
                "F.rbrElUstNastUpis",
                "Semestar",
                "",
                2,
                this
            );
        
        addFormField(rbrElUstNastUpisFF,nasProgSmjer.rbrElUstNastUpis);
        
        // "D" shows as Da and "N" as Ne, with "N" as the default.
        String[] values1=new String[] {"D","N"};
        String[] displayValues1=new String[] {"Da","Ne"};

        // Same version split as the parallel-enrolment column; both branches bind zakljucan with
        // the same flag and differ only in width and icons.
        if (GUIApplicationContext.getGuiVersion()==1){
            FormField zakljucanFF=
                ComboBoxFormFieldFactory.createComboBoxFormField(
                        "F.zakljucan",
                        "Zaključan",
                        "",
                        2,
                        values1,
                        displayValues1,
                        "N",
                        false,
                        this
                );
        
            addFormField(zakljucanFF,nasProgSmjer.zakljucan,false); 
        } else {
            // As above, the icons pair with values1 by position: yesIcon with "D", noIcon with
            // "N".
            FormField zakljucanFF=
                ComboBoxFormFieldFactory.createComboBoxFormField(
                        "F.zakljucan",
                        "Zaključan",
                        "",
                        3,
                        values1,
                        displayValues1,
                        new Icon[] {yesIcon, noIcon},
                        "N",
                        false,
                        false,
                this
               );
        
            addFormField(zakljucanFF,nasProgSmjer.zakljucan,false); 
        }
    }
}
