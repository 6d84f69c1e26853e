/*
 * Builds a grid form that lists rows of a RezultatDMWrapper and shows them through labelled text
 * fields. The constructor first creates the wrapper and its fetch list, then creates one
 * TextFormField per column, binding most of them to a wrapper attribute with addFormField, and
 * finally calls addToForm. The wrapper held in rezultatDM is shared by both setup methods. Every
 * binding reads an attribute from it, including attributes reached through the related smjer,
 * smjerUpis and smjerUpis2 objects, whose organisational-unit names are requested in the fetch
 * list.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.stud.RezultatDMWrapper;

/**
 * Grid form whose columns come from RezultatDMWrapper itself plus names taken through three
 * related study-programme paths.
 */
public class RezultatDMListaForm extends GridForm{

    /**
     * The same instance the form receives through setWrapper. It is null until setDefaultWrapper
     * runs, and subclasses can reach it because it is protected.
     */
    protected RezultatDMWrapper rezultatDM;

    public RezultatDMListaForm(FormFrame frame) {
        super(frame);
        // Must come before setDefaultFormFields, which dereferences rezultatDM on every binding
        // and would throw a NullPointerException if the wrapper had not been created yet.
        setDefaultWrapper();
        setDefaultFormFields();
        // Runs last, once the wrapper, its fetch list and all form fields exist.
        addToForm();
    }

    
    
    /**
     * Creates the wrapper, applies its default ordering and lists what is fetched together with
     * each row.
     */
    public void setDefaultWrapper() {
        // The assignment inside the call makes the field and the form's wrapper the same object,
        // so attribute references such as rezultatDM.sifVU belong to the wrapper the form works
        // with.
        this.setWrapper(rezultatDM = new RezultatDMWrapper());      
        rezultatDM.setDefaultOrderBy();
        // Names the wrapper itself and the related paths whose attributes are displayed.
        // smjer.orgJed.nazOrgJed backs the nazVU column, while smjerUpis and smjerUpis2, with
        // their orgJed names, back the enrolment columns further down.
        setFetchFields(new Object[]{
            rezultatDM,
            rezultatDM.smjer.orgJed.nazOrgJed,
            rezultatDM.smjerUpis,
            rezultatDM.smjerUpis.orgJed.nazOrgJed,
            rezultatDM.smjerUpis2,
            rezultatDM.smjerUpis2.orgJed.nazOrgJed            
        });
    }
    
    /**
     * Each TextFormField gets a name prefixed with "F.", a label, an empty string, a number and
     * this form as owner. The addFormField call that follows ties it to the wrapper attribute it
     * displays.
     */
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4,this);
        addFormField(sifVUFF, rezultatDM.sifVU);
        FormField nazVUFF = new TextFormField("F.nazVU","Naziv visokog učilišta","",26,this);
        // The name shown here is not a column of rezultatDM itself. It is read through the smjer
        // relation that is listed in the fetch fields.
        addFormField(nazVUFF, rezultatDM.smjer.orgJed.nazOrgJed);
        FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this);
        addFormField(akGodinaFF, rezultatDM.akGodina);
        FormField rbrRokFF = new TextFormField("F.rbrRok","Redni broj roka","",2,this);
        addFormField(rbrRokFF, rezultatDM.rbrRok);
        // Constructed with this form as owner but not passed to addFormField, so no wrapper
        // attribute is bound to it here. The same holds for izvorPodataka, prezMajka, prezOtac,
        // koristiPosStat, sifTemeljFin and sifUcenik below.
        new TextFormField("F.sifSmjer","Element strukture studija s razredbenog postupka","",4,this);
        FormField rBrPrijavaFF = new TextFormField("F.rbrPrijava","Upisni broj","",8,this);
        addFormField(rBrPrijavaFF, rezultatDM.rbrPrijava);
        new TextFormField("F.izvorPodataka","Izvor podataka","",2,this);
        FormField prezKandidatFF = new TextFormField("F.prezKandidat","Prezime kandidata","",30,this);
        addFormField(prezKandidatFF, rezultatDM.prezKandidat);
        FormField imeKandidatFF = new TextFormField("F.imeKandidat","Ime kandidata","",30,this);
        addFormField(imeKandidatFF, rezultatDM.imeKandidat);
        FormField JMBGFF = new TextFormField("F.JMBG","JMBG","",10,this);
        addFormField(JMBGFF, rezultatDM.JMBG);
        FormField OIBFF = new TextFormField("F.OIB","OIB","",8,this);
        addFormField(OIBFF, rezultatDM.OIB);
        FormField telKandidatFF = new TextFormField("F.telKandidat", "Tel. broj","",30,this);
        addFormField(telKandidatFF, rezultatDM.telKandidat);
        FormField emailKandidatFF = new TextFormField("F.emailKandidat","Email","",30,this);
        addFormField(emailKandidatFF, rezultatDM.emailKandidat);        
        FormField imeMajkaFF = new TextFormField("F.imeMajka", "Ime majke","",19,this);
        addFormField(imeMajkaFF, rezultatDM.imeMajka);   
        new TextFormField("F.prezMajka", "Prezime majke","",30,this);
        FormField imeOtacFF = new TextFormField("F.imeOtac", "Ime oca","",19,this);
        addFormField(imeOtacFF, rezultatDM.imeOtac);   
        new TextFormField("F.prezOtac", "Prezime oca","",30,this);   
        FormField spolFF = new TextFormField("F.spol", "Spol","",2,this);   
        addFormField(spolFF, rezultatDM.spol); 
        FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja","",7,this);   
        addFormField(datRodjFF, rezultatDM.datRodj);   
        FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj", "Država rođenja","",3,this);   
        addFormField(oznDrzavaRodjFF, rezultatDM.oznDrzavaRodj);   
        FormField postOznRodjFF = new TextFormField("F.postOznRodj", "Poštanska oznaka mjesta rođenja","",9,this);   
        addFormField(postOznRodjFF, rezultatDM.postOznRodj);   
        FormField oznDrzavaPrebFF = new TextFormField("F.oznDrzavaPreb", "Država prebivanja","",3,this);   
        addFormField(oznDrzavaPrebFF, rezultatDM.oznDrzavaPreb);   
        FormField postOznPrebFF = new TextFormField("F.postOznPreb", "Mjesto prebivanja","",9,this);   
        addFormField(postOznPrebFF, rezultatDM.postOznPreb);   
        FormField ulicaBrPrebFF = new TextFormField("F.ulicaBrPreb", "Ulica i broj","",30,this);   
        addFormField(ulicaBrPrebFF, rezultatDM.ulicaBrPreb);   
        FormField oznDrzavljFF = new TextFormField("F.oznDrzavlj", "Državljanstvo","",3,this);   
        addFormField(oznDrzavljFF, rezultatDM.oznDrzavlj);   
        FormField sifSkolaFF = new TextFormField("F.sifSkola", "Završena srednja škola","",4,this);   
        addFormField(sifSkolaFF, rezultatDM.sifSkola);   
        FormField prosjekZavSkolaFF = new TextFormField("F.prosjekZavSkola", "Prosjek u srednjoj školi","",4,this);   
        addFormField(prosjekZavSkolaFF, rezultatDM.prosjekZavSkola);   
        FormField sifStrukaZavSkolaFF = new TextFormField("F.sifStrukaZavSkola", "Strukovno područje","",2,this);   
        addFormField(sifStrukaZavSkolaFF, rezultatDM.sifStrukaZavSkola);   
        FormField sifProgIzobrazbeFF = new TextFormField("F.sifProgIzobrazbe", "Program izobrazbe","",4,this);   
        addFormField(sifProgIzobrazbeFF, rezultatDM.sifProgIzobrazbe);   
        FormField godZavSkolaFF = new TextFormField("F.godZavSkola", "Godina završetka","",4,this);   
        addFormField(godZavSkolaFF, rezultatDM.godZavSkola);   
        FormField nazIzvodjacFF = new TextFormField("F.nazIzvodjac", "Izvođač","",30,this);   
        addFormField(nazIzvodjacFF, rezultatDM.nazIzvodjac);   

        // From here the columns describe the study programme being enrolled and a parallel one.
        // Each pair binds a code stored on rezultatDM and a name read through smjerUpis or
        // smjerUpis2, both of which appear in the fetch list.
        FormField sifVUSmjerUpisFF = new TextFormField("F.sifVUSmjerUpis", "Visoko učilište el. strukt. stud. kojeg student upisuje","",4,this);   
        addFormField(sifVUSmjerUpisFF, rezultatDM.sifVUSmjerUpis); 
        FormField nazVUSmjerUpisFF = new TextFormField("F.nazVUSmjerUpis", "Naziv visokog učilišta el. strukt. stud. kojeg student upisuje","",26,this);   
        addFormField(nazVUSmjerUpisFF, rezultatDM.smjerUpis.orgJed.nazOrgJed); 
        FormField sifSmjerUpisFF = new TextFormField("F.sifSmjerUpis", "El. strukt. stud. kojeg student upisuje","",4,this);   
        addFormField(sifSmjerUpisFF, rezultatDM.sifSmjerUpis); 
        FormField nazSmjerUpisFF = new TextFormField("F.nazSmjerUpis", "Naziv el. strukt. stud. kojeg student upisuje","",26,this);   
        addFormField(nazSmjerUpisFF, rezultatDM.smjerUpis.nazSmjer); 
        // Same layout as the four enrolment fields above, but using the smjerUpis2 relation and
        // its own code columns sifVUSmjerUpis2 and sifSmjerUpis2.
        FormField sifVUSmjerUpis2FF = new TextFormField("F.sifVUSmjerUpis2", "Visoko učilište paralelnog el. strukt. stud. kojeg student upisuje","",4,this);   
        addFormField(sifVUSmjerUpis2FF, rezultatDM.sifVUSmjerUpis2); 
        FormField nazVUSmjerUpis2FF = new TextFormField("F.nazVUSmjerUpis2", "Naziv visokog učilišta paralelnog el. strukt. stud. kojeg student upisuje","",26,this);   
        addFormField(nazVUSmjerUpis2FF, rezultatDM.smjerUpis2.orgJed.nazOrgJed); 
        FormField sifSmjerUpis2FF = new TextFormField("F.sifSmjerUpis2", "Paralelni el. strukt. stud. kojeg student upisuje","",4,this);   
        addFormField(sifSmjerUpis2FF, rezultatDM.sifSmjerUpis2); 
        FormField nazSmjerUpis2FF = new TextFormField("F.nazSmjerUpis2", "Naziv paralelnog el. strukt. stud. kojeg student upisuje","",26,this);   
        addFormField(nazSmjerUpis2FF, rezultatDM.smjerUpis2.nazSmjer);  
        FormField sifPosStatFF = new TextFormField("F.sifPosStat", "Posebni status","",2,this);   
        addFormField(sifPosStatFF, rezultatDM.sifPosStat);   
        
        new TextFormField("F.koristiPosStat","Korištenje pos. statusa pri upisu studenta na VU","",2,this);
        new TextFormField("F.sifTemeljFin","Temelj financiranja","",2,this);
        FormField sifTemeljFinUpisFF = new TextFormField("F.sifTemeljFinUpis","Temelj financiranja kod upisa","",2,this);
        addFormField(sifTemeljFinUpisFF, rezultatDM.sifTemeljFinUpis);
        FormField oznCentarVUFF = new TextFormField("F.oznCentarVU","Centar visokog učilišta","",3,this);
        addFormField(oznCentarVUFF, rezultatDM.oznCentarVU);
        FormField sifRazDirUpisFF = new TextFormField("F.sifRazDirUpis","Šifra razloga direktnog upisa","",2,this);
        addFormField(sifRazDirUpisFF, rezultatDM.sifRazDirUpis);
        FormField iznSkolarinaFF = new TextFormField("F.iznSkolarina","Iznos školarine","",8,this);
        // The only binding in this method that uses the four-argument addFormField overload,
        // passing false and true. The separate kn and eur amounts below use the plain two-argument
        // form.
        this.addFormField(iznSkolarinaFF, rezultatDM.iznSkolarina,false,true);
        FormField iznSkolarinaKNFF = new TextFormField("F.iznSkolarinaKN","Iznos školarine (kn)","",8,this);
        addFormField(iznSkolarinaKNFF, rezultatDM.iznSkolarinaKN);
        FormField iznSkolarinaEURFF = new TextFormField("F.iznSkolarinaEUR","Iznos školarine (eur)","",8,this);
        addFormField(iznSkolarinaEURFF, rezultatDM.iznSkolarinaEUR);
        // Like the other unbound fields, it is created with this form as owner, so iznSkolarinaEUR
        // remains the last attribute bound in the method.
        new TextFormField("F.sifUcenik","Učenik","",6,this);
    }


    
}
