/*
 * Shows notes attached to a student's enrollment at a higher-education institution, together with
 * the student's names, the institution, whether the study was concluded and the enrolled year. The
 * wrapper expands the note view into studVU with its org unit and generic org unit, stud,
 * studStudijVU and upisGodine with indUpis. It sorts by JMBAG and sifVU ascending and by note code
 * descending, so each student's highest-coded note comes first. Insert, update and delete are
 * refused, so the form is used for queries. Before each query, beforeQuery either prefills the
 * user's own institution or, when a user property names one, prefills it with a stored JMBAG and
 * takes focus away from the identifying fields.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.VStudVUNapomenaWrapper;

import javax.swing.JLabel;
import javax.swing.JTextArea;

public class VStudVUNapomena2Form extends FreeForm {
    
    /**
     * Same object as the form's wrapper; assigned in setDefaultWrapper.
     */
    protected VStudVUNapomenaWrapper vStudVUNapomena;

    public VStudVUNapomena2Form(FormFrame frame) {
        this(frame,null);    
    }
    
    /**
     * setDefaultFormFields dereferences vStudVUNapomena, so setDefaultWrapper must run first or a
     * NullPointerException follows; addToForm comes last, after all fields exist.
     */
    public VStudVUNapomena2Form(FormFrame frame,String title) {
        super(frame,title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
        // Each path listed here is one the field bindings below reach through, such as
        // studVU/orgJed/genOrgJed for the generic institution name.
        rwec.setAttachPattern(
        "/vStudVUNapomena|/vStudVUNapomena/studVU/orgJed/genOrgJed|" +
        "/vStudVUNapomena/studVU/stud|/vStudVUNapomena/studStudijVU|/vStudVUNapomena/upisGodine/indUpis");
        setWrapper(vStudVUNapomena = new VStudVUNapomenaWrapper(rwec)); 
        // The field array and the direction array are parallel: the note code is the only
        // descending key.
        vStudVUNapomena.setOrderBy(new WrapperField[] {
            vStudVUNapomena.JMBAG,
            vStudVUNapomena.sifVU,
            vStudVUNapomena.sifNapomena
        },new String[] {"ASC","ASC","DESC"});
    }
    public void setDefaultFormFields() {
        FormField sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "",5, this);
        addFormField(sifVUFF, vStudVUNapomena.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");
        FormField nazVUFF=new TextFormField("F.nazVU", "", "",32, this);
        // Institution name and generic institution name come through the nested org-unit rows, not
        // from the note view itself.
        addFormField(nazVUFF, vStudVUNapomena.studVU.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv");
        FormField orgJedNazGenOrgJedFF=new TextFormField("F.orgJedNazGenOrgJed", "", "",20, this);
        addFormField(orgJedNazGenOrgJedFF, vStudVUNapomena.studVU.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
        simpleLayoutAddNewline();
        
        FormField JMBAGFF=new TextFormField("F.JMBAG", "Student", "",7, this);
        addFormField(JMBAGFF, vStudVUNapomena.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");
        
        FormField imeStudFF=new TextFormField("F.imeStud","","",20, this);
        addFormField(imeStudFF, vStudVUNapomena.studVU.stud.imeStud);
        imeStudFF.setDefaultToolTip("Ime");
        
        FormField prezStudFF=new TextFormField("F.prezStud","","",20, this);
        addFormField(prezStudFF, vStudVUNapomena.studVU.stud.prezStud);
        prezStudFF.setDefaultToolTip("Prezime");
        
        FormField mbrStudStariFF=new TextFormField("F.mbrStudStari","","",9, this);
        addFormField(mbrStudStariFF, vStudVUNapomena.studVU.mbrStudStari);
        mbrStudStariFF.setDefaultToolTip("Lokalni matični broj");

        simpleLayoutAddNewline();

        addGraphicLine(3,2,3);
        // Section heading, made bold through HTML in the JLabel text.
        JLabel l=new JLabel("<html><b>Dodatni parametri</b></html>");
        addFormLabel(l,3,6,10,1);
        addGraphicLine(3,16,57);
        
        simpleLayoutAddNewline();

        // paralelni studij
        String[] valuesParalelniStudij={"N","1","2","3","4","5","6","7","8","9"};
        String[] displayValuesParalelniStudij=
            {"Ne","Prvi","Drugi","Treći","Četvrti","Peti","Šesti","Sedmi","Osmi","Deveti"};
        FormField paralelniStudijFF=ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.paralelniStudij","Paralelni studij","",5,valuesParalelniStudij,
                displayValuesParalelniStudij,"N",false,this);
        addFormField(paralelniStudijFF,vStudVUNapomena.paralelniStudij);

        simpleLayoutAddSpaces(32);
        
        // razlog prestanka prava
        String[] valuesRPP = {"1", "2"};
        // Only two codes are offered; the default passed is a single space, which matches neither
        // code.
        String[] displayValuesRPP = {"Završio studij", "Ispis sa studija"};
        FormField razlogPrestanakPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.razlogPrestanakPrava", "Zaključen", "", 7, valuesRPP,
            displayValuesRPP, " ", true, this);
        addFormField(razlogPrestanakPravaFF, vStudVUNapomena.studStudijVU.razlogPrestanakPrava);
        
        simpleLayoutAddNewline();
        
        // šifra upisa godine
        FormField sifUpGodFF=new TextFormField("F.sifUpGod", "Šifra upisa godine", "",4, this);
        addFormField(sifUpGodFF, vStudVUNapomena.sifUpGod, false);
        
        // akademska godina
        FormField akGodinaFF = new TextFormField("F.akGodina",
            "Akademska godina", "", 5, this);
        addFormField(akGodinaFF, vStudVUNapomena.upisGodine.akGodina);
        simpleLayoutAddSpaces(-1);
        // druga akademska godina
        FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 5,
            this);
        addFormField(akGodina2FF, vStudVUNapomena.upisGodine.akGodina2);
        akGodina2FF.setUserDefinedReportLongName("Ak.godina2");
        // nastavna godina
        FormField nastGodinaFF = new TextFormField("F.nastGodina",
            "Nastavna godina", "", 3, this);
        addFormField(nastGodinaFF, vStudVUNapomena.upisGodine.nastGodina);
        
        simpleLayoutAddSpaces(4);
        
        // indikator upisa
        FormField sifIndUpisFF=new TextFormField("F.sifIndUpis", "Indikator upisa", "",3, this);
        addFormField(sifIndUpisFF, vStudVUNapomena.upisGodine.sifIndUpis);
        FormField opisIndUpisFF=new TextFormField("F.opisIndUpis", "", "",15, this);
        addFormField(opisIndUpisFF,  vStudVUNapomena.upisGodine.indUpis.opisIndUpis);
        simpleLayoutAddNewline();
        
        addGraphicLine(6,2,71);      
        simpleLayoutAddNewline();

        FormField tekstNapomenaFF=new TextAreaFormField("F.tekstNapomena", "Napomena","",
            0,0,59,2,0,0,0,0,
            31,20, this);
        ((JTextArea)tekstNapomenaFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)tekstNapomenaFF.getValueComponent()).setLineWrap(true);    
        addFormField(tekstNapomenaFF, vStudVUNapomena.tekstNapomena);
        
        simpleLayoutAddNewline(2);
        // Entry time and modification time are display-only. The login columns are shown through
        // their ZaPrikaz fields, and the raw login fields are bound with false and also locked.
        FormField vrijemeUnosFF=new TextFormField("F.vrijemeUnos","Vrijeme/korisnik - unos","",8,this);
        addFormField(vrijemeUnosFF,vStudVUNapomena.vrijemeUnos);
        vrijemeUnosFF.setInputEnabled(false);
        vrijemeUnosFF.setUpdateEnabled(false);
        vrijemeUnosFF.setDefaultToolTip("Vrijeme-unos");
        vrijemeUnosFF.setUserDefinedReportLongName("Vrijeme-unos");
        simpleLayoutAddSpaces(-1);
        FormField loginUnosZaPrikazFF=new TextFormField("F.loginUnosZaPrikaz","/","",8,this);
        addFormField(loginUnosZaPrikazFF,vStudVUNapomena.loginUnosZaPrikaz);
        loginUnosZaPrikazFF.setDefaultToolTip("Korisnik-unos");
        loginUnosZaPrikazFF.setUserDefinedReportLongName("Korisnik-unos");

        FormField loginUnosFF=new TextFormField("F.loginUnos","","",10,this);
        addFormField(loginUnosFF,vStudVUNapomena.loginUnos,false);
        loginUnosFF.setInputEnabled(false);
        loginUnosFF.setUpdateEnabled(false);
        
        simpleLayoutAddSpaces(-1);
        
        FormField vrijemeIzmjenaFF=new TextFormField("F.vrijemeIzmjena","- zadnja izmjena","",8,this);
        addFormField(vrijemeIzmjenaFF,vStudVUNapomena.vrijemeIzmjena);
        vrijemeIzmjenaFF.setInputEnabled(false);
        vrijemeIzmjenaFF.setUpdateEnabled(false);
        vrijemeIzmjenaFF.setDefaultToolTip("Vrijeme-izmjena");
        vrijemeIzmjenaFF.setUserDefinedReportLongName("Vrijeme-izmjena");
        
        simpleLayoutAddSpaces(-1);
        
        FormField loginIzmjenaZaPrikazFF=new TextFormField("F.loginIzmjenaZaPrikaz","/","",8,this);
        addFormField(loginIzmjenaZaPrikazFF,vStudVUNapomena.loginIzmjenaZaPrikaz);
        loginIzmjenaZaPrikazFF.setDefaultToolTip("Korisnik-izmjena");
        loginIzmjenaZaPrikazFF.setUserDefinedReportLongName("Korisnik-izmjena");
        
        FormField loginIzmjenaFF=new TextFormField("F.loginIzmjena","Login-izmjena","",24,this);
        addFormField(loginIzmjenaFF,vStudVUNapomena.loginIzmjena,false);
        loginIzmjenaFF.setInputEnabled(false);
        loginIzmjenaFF.setUpdateEnabled(false);
        
        // The note code is read-only, and it is also the descending sort key.
        FormField sifNapomenaFF=new TextFormField("F.sifNapomena","Šifra napomene","",4,this);
        addFormField(sifNapomenaFF,vStudVUNapomena.sifNapomena);
        sifNapomenaFF.setInputEnabled(false);
        sifNapomenaFF.setUpdateEnabled(false);
    }

    /**
     * Refuses insert, update and delete by their exact labels; any other action goes to the
     * parent's rule.
     */
    protected boolean isActionPermittedRoot(String action) {
        if (action.equals("Unesi (F8)")||
                action.equals("Izmijeni (F9)")||
                action.equals("Obri\u0161i (F3)")) return false;
        else return super.isActionPermittedRoot(action);
    }
    
    public void beforeQuery() {
        // The property name is built per form by getPropertyName, so each form reads its own
        // SIF_VU setting.
        String sifVU=UserPropertyManager.getUserProperty(getPropertyName("SIF_VU"));
        // Only the empty string selects the user's own institution; any other value takes the
        // second branch, where it must parse as an integer.
        if ("".equals(sifVU)) {
            // nema zadanog VU: koristi se ustanova vezana na korisnika
            setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
            setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
            setValue(getFormField("F.orgJedNazGenOrgJed"),Globals.temUstanova.genOrgJed.nazOrgJed);
            
            // Both branches clear the predefined where part before pushing wrapper values into the
            // form.
            getWrapper().getQBEManager().setPredefinedWherePart("");
            wrapperToForm();
            moveFocus(getFormField("F.JMBAG"));            
        } else {
            // VU i student zadani su korisnickim postavkama
            setValue(getFormField("F.sifVU"), Integer.valueOf (sifVU));
            String JMBAG=UserPropertyManager.getUserProperty(getPropertyName("JMBAG"));
            setValue(getFormField("F.JMBAG"), JMBAG);
            // The institution and student fields stay prefilled but take no focus, so input starts
            // at the parallel-study field.
            setFocusEnabled("F.JMBAG",false);
            setFocusEnabled("F.imeStud",false);
            setFocusEnabled("F.prezStud",false);
            setFocusEnabled("F.mbrStudStari",false);
            setFocusEnabled("F.sifVU",false);
            setFocusEnabled("F.nazVU",false);
            setFocusEnabled("F.orgJedNazGenOrgJed",false);
            
            getWrapper().getQBEManager().setPredefinedWherePart("");
            wrapperToForm();
            moveFocus(getFormField("F.paralelniStudij"));
        }
        
    }
}
