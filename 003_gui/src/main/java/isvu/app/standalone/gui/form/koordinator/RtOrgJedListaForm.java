/*
 * Shows a grid of user-to-institution rows from RtOrgJedOmoguciAAIWrapper, joined with the
 * institution name and system user. It blocks insert and delete, and mainly lets the user set or
 * clear the end date "Datum do". The constructor builds the wrapper, then the fields bound to its
 * members, then adds them, so this order must hold. Each update saves the old end date in
 * beforeUpdate and asks for confirmation before commit when an end date is present. After commit,
 * when the frame is "osoba_aai", it refreshes permissions and may switch AAI authentication off or
 * on depending on how the end date changed.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.CheckBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.koordinator.OsobaAAIMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.koordinator.RtOrgJedOmoguciAAIWrapper;

import java.sql.SQLException;

public class RtOrgJedListaForm extends GridForm {

  protected RtOrgJedOmoguciAAIWrapper rtOrgJed;
  
  /**
   * Holds the end date as it was before the current edit; afterUpdatePostCommit compares it with
   * the new value to tell whether the date was just set or just cleared.
   */
  private WrapperField wOldDatumLoginDo = new DateField();
  
  public RtOrgJedListaForm(FormFrame frame) {
    this(frame,null);
  }

  public RtOrgJedListaForm(FormFrame frame,String title) {
    super(frame,title);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {

    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Attaches the institution, system user and default user rows, so the joined members read in
    // the fetch fields below are loaded with each row.
    rwec.setAttachPattern("/rtOrgJed/admParamVU/orgJed|/rtOrgJed/_sysuser|/rtOrgJed/_sysuserDef"); 
    setWrapper(rtOrgJed = new RtOrgJedOmoguciAAIWrapper(rwec));
    rtOrgJed.setDefaultOrderBy();
    setFetchFields(new Object[] {rtOrgJed,rtOrgJed.admParamVU,rtOrgJed.admParamVU.orgJed.nazOrgJed,rtOrgJed._sysuser});
  }

  public void setDefaultFormFields() {
    FormField login_nameFF = new TextFormField("F.login_name","Korisnik","",6,this);
    // The login name field differs only in the third addFormField argument, which is true only
    // when Globals.isDjelatnikCP is set.
    if (!Globals.isDjelatnikCP)
      addFormField(login_nameFF,rtOrgJed.login_name, false, true);
    else
      addFormField(login_nameFF,rtOrgJed.login_name, true, true);

    FormField _sysuserDescriptionFF = new TextFormField("F._sysuserDescription","Opis korisnika","",30,this);
    addFormField(_sysuserDescriptionFF,rtOrgJed._sysuser.description);
    _sysuserDescriptionFF.setUserDefinedReportLongName("Opis korisnika");

    FormField sifOrgJedFF = new TextFormField("F.sifOrgJed","Ustanova","",4,this);
    addFormField(sifOrgJedFF,rtOrgJed.sifOrgJed,true,true);
    sifOrgJedFF.setUserDefinedReportLongName("Šifra ustanove");
    // The institution code is shown but can't be typed on insert or changed on update.
    sifOrgJedFF.setInputEnabled(false);
    sifOrgJedFF.setUpdateEnabled(false);

    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","Naziv ustanove","",20,this);
    addFormField(orgJedNazOrgJedFF,rtOrgJed.admParamVU.orgJed.nazOrgJed);

    FormField oznOsobaFF = new TextFormField("F.oznOsoba","Osoba","",5,this);
    addFormField(oznOsobaFF,rtOrgJed.oznOsoba);
    oznOsobaFF.setUpdateEnabled(false);
    oznOsobaFF.setInputEnabled(false);
    
    FormField koristiAAIFF = new CheckBoxFormField("F.koristiAAI","Koristi AAI za autentikaciju","",15, new String[] {"D", "N"}, "N", this);
    addFormField(koristiAAIFF,rtOrgJed.koristiAAI);
    koristiAAIFF.setUpdateEnabled(false);
    koristiAAIFF.setInputEnabled(false);

    FormField AAIkorisnickaOznakaFF = new TextFormField("F.AAIkorisnickaOznaka","AAI korisnička oznaka","",20,this);
    addFormField(AAIkorisnickaOznakaFF,rtOrgJed.AAIkorisnickaOznaka);    
    AAIkorisnickaOznakaFF.setUpdateEnabled(false);
    AAIkorisnickaOznakaFF.setInputEnabled(false);
    
    FormField datumLoginOdFF = new TextFormField("F.datumLoginOd","Datum od","",7,this);
    addFormField(datumLoginOdFF,rtOrgJed.datumLoginOd);
    datumLoginOdFF.setUpdateEnabled(false);
    datumLoginOdFF.setInputEnabled(false);

    // No input or update limits are set here, so the end date stays editable; beforeFieldUpdate
    // fills it with today when it is empty.
    FormField datumLoginDoFF = new TextFormField("F.datumLoginDo","Datum do","",7,this);
    addFormField(datumLoginDoFF,rtOrgJed.datumLoginDo);
    
    FormField defLogin_nameFF = new TextFormField("F.defLogin_name","Def. korisničko ime","",6,this);
    addFormField(defLogin_nameFF,rtOrgJed.defLogin_name,false,true);   
  }

  @Override
  protected boolean isActionPermittedMD(String action) {
    // Actions are matched by their exact menu label, so insert and delete are refused here and
    // every other action is left to the superclass.
    if (action.equals("Unesi (F8)") ||
        action.equals("Obriši (F3)"))
      return false;
    else
      return super.isActionPermittedMD(action);
  }

  /**
   * Copies the end date, or null when there is none, so post-commit can compare against the value
   * from before the edit.
   */
  protected void beforeUpdate() {
    // pamti se datum DO prije početka izmjene
    if (rtOrgJed.datumLoginDo.isNull())
      wOldDatumLoginDo.setNull();
    else
      wOldDatumLoginDo.setValue(rtOrgJed.datumLoginDo.getDate());
  }

  @Override
  protected void afterUpdatePostCommit() {
    
    // The frame name check guards the casts to OsobaAAIMDFrame below.
    if (this.frame.getName().equals("osoba_aai")) {
      
      // samo kad je forma otvorena u okviru osoba_aai
      
      // - pri svakom upisu datuma DO dopuštenje za prijavu sa AAI@EduHr ukida se automatski
      // - pri svakom brisanju datuma DO dopuštenje za prijavu sa AAI@EduHr dodjeljuje se automatski
      // - automatsko ukidanje i/ili dodjeljivanje može se onemogućiti postavkama okvira
      
      boolean dozvoleUspjesnoObnovljene = ((OsobaAAIMDFrame) frame).davanjeDozvola();
      
      // Nothing more happens unless davanjeDozvola reports success. For example, an old date of
      // null, a new date of today, AAI flag "D" and a non-empty AAI label call onemoguciAAIAuth
      // when the frame allows auto-disable.
      if (dozvoleUspjesnoObnovljene) {
        if (((OsobaAAIMDFrame) frame).isAutoDisableAAIAuth() && wOldDatumLoginDo.isNull() && !getFormField("F.datumLoginDo").getWrapperField().isNull() && getFormField("F.koristiAAI").getWrapperField().getString().equals("D") && getFormField("F.AAIkorisnickaOznaka").getWrapperField().getString().length()>0) {
          ((OsobaAAIMDFrame) frame).onemoguciAAIAuth(); // disable AAI autentikaciju
        }
        // This mirrors the disable case: the date was set and is now cleared, the AAI flag is "N",
        // the label is non-empty and the frame allows auto-enable.
        if (((OsobaAAIMDFrame) frame).isAutoEnableAAIAuth() && !wOldDatumLoginDo.isNull() && getFormField("F.datumLoginDo").getWrapperField().isNull() && getFormField("F.koristiAAI").getWrapperField().getString().equals("N") && getFormField("F.AAIkorisnickaOznaka").getWrapperField().getString().length()>0) {
          // Counts the rows of userGrupaTemp whose sifGrupa lies outside the three listed codes;
          // AAI is enabled only when that count is above zero.
          String upit = "SELECT COUNT(*) FROM userGrupaTemp WHERE sifGrupa NOT IN (909, 910, 931)";

          SmallintField cnt = new SmallintField();
          try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {cnt});
          } catch (SQLException e) {
            // On a SQL error the message is shown and enabling is skipped.
            setMessage(e);
            return;
          }

          if(cnt.getShortValue()>0)
            ((OsobaAAIMDFrame) frame).omoguciAAIAuth(); // enable AAI autentikaciju
        }
      }
    }
  }

  @Override
  protected boolean afterUpdatePreCommit() {
    // Any end date present at commit triggers the confirmation; if the user declines, false is
    // returned without calling the superclass.
    if (!getFormField("F.datumLoginDo").getWrapperField().isNull()) {
      if (!MessageDialog.askConfirm(this, "Ukinut ćete ovlasti korisnika na ustanovi.\nŽelite li nastaviti?", "Ukidanje ovlasti korisnika")) {
        return false;
      }
    }
    return super.afterUpdatePreCommit();
  }
  
  @Override
  protected void beforeFieldUpdate() {
    // When the focused field is the empty end date, it is set to today and wrapperToForm pushes
    // the value to the visible field.
    if (this.isFocusedField("F.datumLoginDo")) {
      if (getFormField("F.datumLoginDo").getWrapperField().isNull()) {
        setValue(getFormField("F.datumLoginDo"), DateField.getToday());
        wrapperToForm();
      }
    }
  }
  

}
