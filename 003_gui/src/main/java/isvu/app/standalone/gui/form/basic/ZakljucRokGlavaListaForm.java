/*
 * Lists exam terms in a grid, leaving out terms whose oznVrstaRok is N or P. setDefaultWrapper
 * builds the wrapper with a detach pattern, a predefined where part for its QBE manager, default
 * ordering and the fetched columns. setDefaultFormFields then binds a field to each column. For
 * the two D/N flags it picks a plain or an icon combobox depending on the GUI version.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.ispit.ZakljucRokGlavaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Ekran s tabličnim prikazom rokova.
 */
public class ZakljucRokGlavaListaForm extends GridForm
{
  /* wrapper */
  protected ZakljucRokGlavaWrapper rok;

  /**
   * Konstruktor
   */
  public ZakljucRokGlavaListaForm(FormFrame frame)
  {
    super(frame);
    // Runs before setDefaultFormFields because those fields bind to members of rok, which is null
    // until it is assigned here.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /**
   * Metoda koja inicijalizira entitete
   */
  public void setDefaultWrapper()
  {
    /* Kreiranje pravila za odvajanje alijasa koji nisu potrebni */
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setDetachPattern("/zakljucRokGlava/vrstaRok|"+
                          "/zakljucRokGlava/pred/orgJed/mjesto|"+
                          "/zakljucRokGlava/pred/orgJed/nadOrgJed|"+
                          "/zakljucRokGlava/pred/orgJed/matOrgJed|"+
                          "/zakljucRokGlava/pred/orgJed/vrOrgJed|"+
                          "/zakljucRokGlava/pred/najUzaOrgJed/*");

    /* kreiranje wrappera i dodjeljivanje pravila */
    setWrapper(rok = new ZakljucRokGlavaWrapper(rwec));
    /* predefinirani uvjet: izostavljaju se rokovi vrste N i P */
    String predefinedWherePart = " oznVrstaRok NOT IN ('N', 'P') ";
    // The QBE manager is given this text as the predefined where part, so rows with oznVrstaRok
    // 'N' or 'P' are left out of the grid.
    rok.getQBEManager().setPredefinedWherePart(predefinedWherePart);

    /* definiranje sortiranje */
    rok.setDefaultOrderBy();

    /* definiranje prezentacijskih polja */
    setFetchFields(new Object[]{rok.sifPred, rok.datumRok, rok.oznPismeni, rok.oznVrstaRok, rok.oznZakljuc,
    rok.pred.sifVU, rok.pred.kratPred, rok.pred.nazPred, rok.pred.orgJed.nazOrgJed});

  }

  /**
   * Metoda koja inicijalizira kontrole.
   */
  public void setDefaultFormFields()
  {
    FormField sifVU = new TextFormField("F.sifVU","Šifra VU","",3,this);
    addFormField(sifVU,rok.pred.sifVU);
        
    FormField nazVU = new TextFormField("F.nazVU","Visoko učilište","",20,this);
    addFormField(nazVU,rok.pred.orgJed.nazOrgJed);
    
    FormField sifPredFF = new TextFormField("F.sifPred","Šifra predmeta","",4,this);
    addFormField(sifPredFF,rok.sifPred);

    FormField predKratPredFF = new TextFormField("F.predKratPred","Kratica predmeta","",8,this);
    addFormField(predKratPredFF,rok.pred.kratPred);

    FormField predNazPredFF = new TextFormField("F.predNazPred","Naziv predmeta","",30,this);
    addFormField(predNazPredFF,rok.pred.nazPred);

    FormField datumRokFF = new TextFormField("F.datumRok","Datum roka","",7,this);
    addFormField(datumRokFF,rok.datumRok);


    /* Combobox kontrole nad wrapper poljima s vrijednostima D/N */
    String[] realValues = new String[]{"D", "N"};
    // Both combos below share these arrays; codes and labels pair by index, 'D' to 'Da' and 'N' to
    // 'Ne'.
    String[] displayValues = new String[]{"Da", "Ne"};
    
    // Both icons are loaded before the version check, though only the branch for versions other
    // than 1 passes them on.
    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
    // Version 1 gets the overload without icons and width 2. Any other version gets width 3 and
    // the icon array, whose order matches realValues, so 'D' shows yesIcon and 'N' shows noIcon.
    if(GUIApplicationContext.getGuiVersion() == 1) {
      FormField oznPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField
                        ("F.oznPismeni","Pismeni ispit","", 2, realValues, displayValues, "D", false, this);
      addFormField(oznPismeniFF,rok.oznPismeni);

    } else {
      FormField oznPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField
              ("F.oznPismeni","Pismeni ispit","", 3, realValues, displayValues, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
      addFormField(oznPismeniFF,rok.oznPismeni);
    }

    FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok","Vrsta roka","",2,this);
    addFormField(oznVrstaRokFF,rok.oznVrstaRok);

    // Uses the same version split as oznPismeni, but the default here is 'N' instead of 'D'.
    if(GUIApplicationContext.getGuiVersion() == 1) {
      FormField oznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField
                      ("F.oznZakljuc","Rok zaključan","", 2, realValues, displayValues, "N", false, this);
      addFormField(oznZakljucFF,rok.oznZakljuc);
      
    } else {
      FormField oznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField
              ("F.oznZakljuc","Rok zaključan","", 3, realValues, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
      addFormField(oznZakljucFF,rok.oznZakljuc);
    }
  }
}
