/*
 * Lists decision records from RjesOslobDiplWrapper in a grid, one column per form field, including
 * related student, institution, study element, level and type data. Related rows are loaded by
 * passing their wrappers to setFetchFields instead of through an attach pattern. The constructor
 * order (wrapper, then fields, then addToForm) is the same as in the single-record form, and for
 * the same reason: the field setup dereferences rjesOslobDipl. No query or insert hooks are
 * defined, so the institution filter and the generated number from the single-record form do not
 * apply here.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RjesOslobDiplWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class RjesOslobDiplListaForm extends GridForm {

    /**
     * This wrapper is passed to setWrapper, and its related sub-wrappers are what setFetchFields
     * lists.
     */
    protected RjesOslobDiplWrapper rjesOslobDipl;

    /**
     * Konstruktor
     *
     * @param frame  roditeljski frame
     */
    public RjesOslobDiplListaForm(FormFrame frame) {
        // setDefaultFormFields reads rjesOslobDipl, so setDefaultWrapper has to run first, as it
        // does below.
        super(frame);

        // Na pocetku postaviti defaultni wrapper 
        setDefaultWrapper();

        // Postaviti glavne formFields
        setDefaultFormFields();

        // Dodati formFields u formu
        addToForm();
    }



    //////////////// METODE ////////////////

    /**
     * Postavlja glavni default wrapper koji se koristi kod komunikacije s bazom.
     */
    public void setDefaultWrapper() {
        // This wrapper is created without a RowWrapperExpandConstraint. The related data is
        // requested explicitly through setFetchFields just below.
        this.setWrapper(rjesOslobDipl = new RjesOslobDiplWrapper());

        // The fetch list that follows names the main wrapper and the related wrappers whose
        // columns this grid shows: smjer, orgJed, genOrgJed, stud, razStudij and vrStudij are all
        // reached by the fields in setDefaultFormFields.
        rjesOslobDipl.setDefaultOrderBy();

        // Dohvatiti i podatke povezanih tablica
        setFetchFields(new Object[] {
            rjesOslobDipl, rjesOslobDipl.smjer.orgJed, rjesOslobDipl.smjer.orgJed.genOrgJed, rjesOslobDipl.studStudijVU.studVU.stud, rjesOslobDipl.smjer, rjesOslobDipl.smjer.tipSmjer,
            rjesOslobDipl.smjer.razStudij, rjesOslobDipl.smjer.razStudij.vrStudij
        });

    }

    /**
     * Postavlja atribute forme (naziv i duljina). Za glavnu vrijednost forme postavlja
     * vrijednost WrapperField-a.
     */
    public void setDefaultFormFields() {

        // Each field here carries its own label text, including the name columns that have an
        // empty label in the single-record form.
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, rjesOslobDipl.sifVU);

        // Prikazati i naziv visokog ucilista
        FormField nazVUFF = new TextFormField("F.nazVU", "Naziv VU", "", 38, this);
        addFormField(nazVUFF, rjesOslobDipl.smjer.orgJed.nazOrgJed);

        // Prikaz genOrgJed
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 28, this);	
        addFormField(orgJedNazGenOrgJedFF, rjesOslobDipl.smjer.orgJed.genOrgJed.nazOrgJed);

        // Prikazati JMBAG i osnovne podatke o studentu
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
        addFormField(JMBAGFF, rjesOslobDipl.JMBAG);

        FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this);
        // OIB appears only in this list. It is read from the related student row, which is covered
        // by studStudijVU.studVU.stud in the fetch list.
        addFormField(oibFF, rjesOslobDipl.studStudijVU.studVU.stud.OIB);


        FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 20, this);
        addFormField(imeStudFF, rjesOslobDipl.studStudijVU.studVU.stud.imeStud);

        FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 25, this);
        addFormField(prezStudFF, rjesOslobDipl.studStudijVU.studVU.stud.prezStud);

        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "El. strukt. studija", "", 4, this);
        addFormField(sifSmjerFF, rjesOslobDipl.sifSmjer);


        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv el. strukt. studija", "", 29, this);
        addFormField(nazSmjerFF, rjesOslobDipl.smjer.nazSmjer);

        // Nacin izvedbe
        String[] smjerNacinIzvedbeValues = new String[] {"R", "I", "Z", "C"};
        // These codes and texts are the same as in the single-record form and pair by index: "R"
        // to "Redovni", "I" to "Izvanredni", "Z" to "Razlikovni" and "C" to "Cjeloživotno učenje".
        String[] displayValues = new String[] {"Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
        FormField smjerNacinIzvedbeFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 6, 
                        smjerNacinIzvedbeValues, displayValues, "", true, this);
        addFormField(smjerNacinIzvedbeFF, rjesOslobDipl.smjer.nacinIzvedbe);        


        // Upis paralelno s drugim studijem

        // Ovisno o verziji GUI-ja, prikazati potrebnu verziju polja
        String[] val21 = {"2", "1"};
        // Code "2" pairs with "Da" and "1" with "Ne", matching the single-record form so both
        // forms show the same stored value the same way.
        String[] dispValDaNe = {"Da", "Ne"};
        
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        FormField upisParalelnogESSFF = null;

        // The GUI version picks the plain combo or the icon combo, and the widths 2 and 3 are the
        // same as in the single-record form. The icon order follows val21.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            upisParalelnogESSFF = 
                ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim", 
                        "", 2, val21, dispValDaNe, "1", false, this);
            addFormField(upisParalelnogESSFF, rjesOslobDipl.smjer.upisParalelnogESS);

        } else {
            upisParalelnogESSFF = 
                ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim", 
                        "", 3, val21, dispValDaNe, new Icon[]{ yesIcon, noIcon }, "1", false, false, this); 
            addFormField(upisParalelnogESSFF, rjesOslobDipl.smjer.upisParalelnogESS);
        }

        FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
        addFormField(sifRazStudijFF, rjesOslobDipl.smjer.sifRazStudij);

        FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 15, this);
        addFormField(nazRazStudijFF, rjesOslobDipl.smjer.razStudij.nazRazStudij);
 
        FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Naziv vrste studija", "", 6, this);
        addFormField(nazVrStudijFF, rjesOslobDipl.smjer.razStudij.vrStudij.nazVrStudij);
        
        
        // Model upisa studija
        String[] valModel = new String[] {"1", "2" };	
        // Code "1" is shown as "Prema nastavnom programu" and "2" as "Upis predmeta prema
        // preduvjetima", the same mapping used for this column in the single-record form.
        String[] dispValModel = new String[] {"Prema nastavnom programu", "Upis predmeta prema preduvjetima"};

        FormField modelStudijFF =
            ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudij", "Model upisa", "", 14, 
                    valModel, dispValModel, "1", false, this);
        addFormField(modelStudijFF, rjesOslobDipl.smjer.modelStudij);       

        
        String[] valPostojiVal = new String[]{"D", "Z", "N" };
        // "D", "Z" and "N" are shown as "Diplomski rad", "Završni rad" and "Nema rada". "D" is
        // passed as in the single-record form.
        String[] valPostojiText = new String[]{"Diplomski rad", "Završni rad", "Nema rada" };
        FormField postojiDiplZavIspitFF =
            ComboBoxFormFieldFactory.createComboBoxFormField("F.postojiDiplZavIspit", "Završetak studija", "", 5, 
                    valPostojiVal, valPostojiText, "D", true, this);
        addFormField(postojiDiplZavIspitFF, rjesOslobDipl.smjer.postojiDiplZavIspit); 

        
        // Paralelni studij
        String[] values1 = new String[]{ "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
        // "N" is shown as "Ne", and "1" to "9" are shown as ordinal words. The field width is 2,
        // against 5 in the single-record form.
        String[] displayValues1 = new String[]{"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
        FormField paralelniStudijFF =
            ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Studij  paralelni", "", 2,
                    values1, displayValues1, "N", false, this);
        addFormField(paralelniStudijFF, rjesOslobDipl.paralelniStudij);

        
        

        FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
        addFormField(datumRjesenjeFF, rjesOslobDipl.datumRjesenje);

        FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
        addFormField(brojRjesenjeFF, rjesOslobDipl.brojRjesenje);      

        // Here the field is added without the setUpdateEnabled and setInputEnabled calls that the
        // single-record form makes for it.
        FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
        addFormField(genBrojRjesenjeFF, rjesOslobDipl.genBrojRjesenje); 


        FormField opisRjesenjeFF = new TextFormField("F.opisRazlogOslobDipl", "Komentar", "", 40, this);
        // The comment field is 40 wide here, against 49 in the single-record form, and it is bound
        // to the same opisRazlogOslobDipl column.
        addFormField(opisRjesenjeFF, rjesOslobDipl.opisRazlogOslobDipl);
    }

}
