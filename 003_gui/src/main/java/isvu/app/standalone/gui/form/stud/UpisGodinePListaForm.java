/*
 * Lists `UpisGodinePWrapper` rows in a grid, joined with direction, school year, enrolment
 * indicator, transfer type and the student-institution record with its organisational units and
 * student. The constructor builds the wrapper before the fields, because every field binds to a
 * member or nested path of that wrapper. Two yes/no columns become combo boxes whose form depends
 * on the GUI version reported by `GUIApplicationContext`. The form overrides no lifecycle hooks,
 * so insert, update and query behaviour come from `GridForm`.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.UpisGodinePWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class UpisGodinePListaForm extends GridForm {
    /**
     * Set once in `setDefaultWrapper` and then read by every field binding in
     * `setDefaultFormFields`.
     */
    protected UpisGodinePWrapper upisGodineP;
    
    public UpisGodinePListaForm(FormFrame frame) {
        super(frame);
        
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Each `|`-separated path is a related record joined to the row. Nested paths such as
        // `studVU/orgJed/genOrgJed` need their parent path listed too, so fields can reach
        // `studVU.orgJed.genOrgJed.nazOrgJed`.
        rwec.setAttachPattern(
            "/upisGodineP/smjerP|"+
            "/upisGodineP/skolskaGodinaP|"+
            "/upisGodineP/indUpisaGodineP|"+
            "/upisGodineP/statusStudijaP|"+
            "/upisGodineP/tipPrijelazaP|"+
            "/upisGodineP/studVU|"+
            "/upisGodineP/mjestoRada|"+
            "/upisGodineP/studVU/stud|"+
            "/upisGodineP/studVU/orgJed|"+
            "/upisGodineP/studVU/orgJed/genOrgJed|"+
            "/upisGodineP/mjestoRada/orgJed"
        );
        
        setWrapper(
            upisGodineP = new UpisGodinePWrapper(rwec)
        );
        
        // Prints the built wrapper tree to standard output each time this form is constructed.
        System.out.println(upisGodineP.getWrapperTree());
        
        // Row order comes from the wrapper's own default rather than a field list given here.
        upisGodineP.setDefaultOrderBy();
        
        // `statusStudijaP`, `mjestoRada` and `mjestoRada/orgJed` are attached above but not named
        // in this fetch list.
        setFetchFields(new Object[] {
            upisGodineP,
            upisGodineP.smjerP,
            upisGodineP.skolskaGodinaP,
            upisGodineP.indUpisaGodineP,
            upisGodineP.tipPrijelazaP,
            upisGodineP.studVU,
            upisGodineP.studVU.orgJed,
            upisGodineP.studVU.orgJed.genOrgJed,
            upisGodineP.studVU.stud
        });
    }
    
    public void setDefaultFormFields() {
        // Fields appear in the grid in the order they are added here. Those bound through nested
        // paths, such as `studVU.stud.imeStud`, rely on the attach pattern and fetch list in
        // `setDefaultWrapper`.
        FormField matBrUstanoveFF = new TextFormField("F.matBrUstanove", "Šifra visokog učilišta", "", 4, this);
        addFormField(matBrUstanoveFF, upisGodineP.matBrUstanove);

       FormField nazivUstanoveFF = new TextFormField("F.nazivUstanove", "Naziv visokog učilišta", "", 25, this);
       addFormField(nazivUstanoveFF, upisGodineP.studVU.orgJed.nazOrgJed);

       FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 16, this);
       addFormField(orgJedNazGenOrgJedFF, upisGodineP.studVU.orgJed.genOrgJed.nazOrgJed);
        
       FormField JMBGFF = new TextFormField("F.JMBG", "JMBG", "", 15, this);
       addFormField(JMBGFF, upisGodineP.JMBG, false);

       FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
       addFormField(JMBAGFF, upisGodineP.JMBAG);
        
       FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this);
       addFormField(oibFF, upisGodineP.studVU.stud.OIB);

       FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 20, this);
       addFormField(imeStudFF, upisGodineP.studVU.stud.imeStud);

       FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 20, this);
       addFormField(prezStudFF, upisGodineP.studVU.stud.prezStud);
        
       FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 8, this);
       addFormField(mbrStudStariFF, upisGodineP.studVU.mbrStudStari);

       FormField akademskaGodinaFF = new TextFormField("F.akademskaGodina", "Akademska godina", "", 4, this);
       addFormField(akademskaGodinaFF, upisGodineP.akademskaGodina);
        
       FormField godinaKojuUpisujeFF = new TextFormField("F.godinaKojuUpisuje", "Nastavna godina", "", 2, this);
       addFormField(godinaKojuUpisujeFF, upisGodineP.godinaKojuUpisuje);
        
       FormField sifSmjeraFF = new TextFormField("F.sifSmjera", "Šifra smjera", "", 4, this);
       addFormField(sifSmjeraFF, upisGodineP.sifSmjera);
        
       FormField smjerPNazSmjeraFF = new TextFormField("F.smjerPNazSmjera", "Naziv smjera", "", 25, this);
       addFormField(smjerPNazSmjeraFF, upisGodineP.smjerP.nazSmjera);
        
       FormField sifIndikatoraUpisaFF = new TextFormField("F.sifIndikatoraUpisa", "Šifra indikatora upisa", "", 2, this);
       addFormField(sifIndikatoraUpisaFF, upisGodineP.sifIndikatoraUpisa);
       
       FormField indUpisaGodinePOpisIndikatoraFF = new TextFormField("F.indUpisaGodinePOpisIndikatora", "Opis indikatora upisa", "", 20, this);
       addFormField(indUpisaGodinePOpisIndikatoraFF, upisGodineP.indUpisaGodineP.opisIndikatora);
       
       // Display and stored values pair by index: "Da" is stored as "-1" and "Ne" as "0". The
       // default "0" therefore shows as "Ne".
       String[] displayValues2 = new String[] {"Da", "Ne"};
       String[] realValues2 = new String[] {"-1", "0"};
       // Both icons are loaded whatever the GUI version, though only the icon-bearing branch below
       // uses them.
       ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
       ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

       // Version 1 builds plain combo boxes of width 2. Any other version builds combos of width 3
       // that pair `yesIcon` and `noIcon` with "Da" and "Ne" by index, passing one extra boolean
       // flag.
       if (GUIApplicationContext.getGuiVersion() == 1) {
           // bez ikona
           FormField pravoPrehraneFF = ComboBoxFormFieldFactory.createComboBoxFormField(
               "F.pravoPrehrane",
               "Pravo na prehranu",
               "",
               2,
               realValues2,
               displayValues2,
               "0",
               false,
               this
           );
           addFormField(pravoPrehraneFF, upisGodineP.pravoPrehrane);

           String[] displayValues3 = new String[] {"Da", "Ne"};
           // Payment uses stored codes "D" and "N" instead of "-1" and "0", with "D" ("Da") as the
           // default.
           String[] realValues3 = new String[] {"D", "N"};
           // Oznaka placanja
           FormField oznakaPlacanjaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
               "F.oznakaPlacanja",
               "Oznaka plaćanja",
               "",
               2,
               realValues3,
               displayValues3,
               "D",
               false,
               this
           );
           addFormField(oznakaPlacanjaFF, upisGodineP.oznakaPlacanja);
       } else {
           // s ikonama
           FormField pravoPrehraneFF = ComboBoxFormFieldFactory.createComboBoxFormField(
               "F.pravoPrehrane",
               "Pravo na prehranu",
               "",
               3,
               realValues2,
               displayValues2,
               new Icon[] {yesIcon, noIcon},
               "0",
               false,
               false,
               this
           );
           addFormField(pravoPrehraneFF, upisGodineP.pravoPrehrane);

           String[] displayValues3 = new String[] {"Da", "Ne"};
           String[] realValues3 = new String[] {"D", "N"};
           // Oznaka placanja
           FormField oznakaPlacanjaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
               "F.oznakaPlacanja",
               "Oznaka plaćanja",
               "",
               3,
               realValues3,
               displayValues3,
               new Icon[] {yesIcon, noIcon},
               "D",
               false,
               false,
               this
           );
           addFormField(oznakaPlacanjaFF, upisGodineP.oznakaPlacanja);
       }

       FormField sifTipaPrijelazaFF = new TextFormField("F.sifTipaPrijelaza", "Šifra tipa prelaska", "", 2, this);
       addFormField(sifTipaPrijelazaFF, upisGodineP.sifTipaPrijelaza);

        FormField tipPrijelazaPOpisPrijelazaFF = new TextFormField("F.tipPrijelazaPOpisPrijelaza", "Opis tipa prelaska", "", 20, this);
        addFormField(tipPrijelazaPOpisPrijelazaFF, upisGodineP.tipPrijelazaP.opisPrijelaza);
        
        FormField datumUpisaFF = new TextFormField("F.datumUpisa", "Datum upisa", "", 8, this);
        addFormField(datumUpisaFF, upisGodineP.datumUpisa);
        
       // Bound directly to the row's own `osvojioECTS` column, with no joined record involved.
       FormField osvojioECTSFF = new TextFormField("F.osvojioECTS", "Osvojeno ECTS bodova u prikazanoj akademskoj godini", "", 5, this);
       addFormField(osvojioECTSFF, upisGodineP.osvojioECTS);

    }
}
