/*
 * Edits versions of a study level stored in razStudijVerzija: level code, version number, validity
 * dates, a default-language name, how the long name is generated, completion type, completion
 * document and whether ECTS points are printed. The constructor builds the wrapper first, then
 * binds the form fields to it, then registers the form. On insert, beforeInsert proposes the next
 * version number per level. The insert check closes the previous version with a date supplied by
 * the owning RazStudijPovijestMDFrame, and the delete hook reopens that version. After every
 * insert, update or delete commit, the razStudijKat form in the same frame is refetched if
 * present.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.app.standalone.gui.frame.katalog.RazStudijPovijestMDFrame;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.RazStudijVerzijaMLWrapper;

import java.sql.SQLException;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class RazStudijVerzijaMLForm extends MLForm {
  
  /**
   * Bound to every form field below; the SQL in ponudiRbrVerzija, afterInsertCheck and
   * afterDeletePreCommit also reads the current level code and version number straight from it.
   */
  protected RazStudijVerzijaMLWrapper razStudijVerzija; 
  private DateField saveDatumRazStudijDo = new DateField();
  private DateField saveDatumRazStudijOd = new DateField();
  
  public RazStudijVerzijaMLForm(FormFrame frame) {
    // Order matters: the fields bind to razStudijVerzija, so the wrapper must exist before
    // setDefaultFormFields, and addToForm runs once every field is registered.
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  
  public void setDefaultWrapper() {
    setWrapper(razStudijVerzija = new RazStudijVerzijaMLWrapper() {
      // Returning true marks the wrapper as default-language only; the form below binds just index
      // 0 of the multilingual lists.
      protected boolean isOnlyDefaultLanguageFields() {
        return true;
      }
    }); 
    // Level code ascending, version descending, so the newest version of each level comes first;
    // e.g. versions 1, 2, 3 of one level list as 3, 2, 1.
    razStudijVerzija.setOrderBy(new WrapperField[]{razStudijVerzija.sifRazStudij, razStudijVerzija.rbrVerzija}, new String[]{"ASC", "DESC"});
  }

  public void setDefaultFormFields() {
	setDefaultFormFieldLengths(new int[]{31}); 
    // Called before ffieldsML is read further down.
    definirajMLListe();
    
    FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 3, this);
    addFormField(sifRazStudijFF, razStudijVerzija.sifRazStudij, false);
    
    FormField rbrVerzijaFF = new TextFormField("F.rbrVerzija", "Verzija", "", 2, this);
    addFormField(rbrVerzijaFF, razStudijVerzija.rbrVerzija);
    // The user does not type the version number; beforeInsert fills it through ponudiRbrVerzija.
    rbrVerzijaFF.setInputEnabled(false);
    rbrVerzijaFF.setUpdateEnabled(false);
    rbrVerzijaFF.setUserDefinedReportLongName("Rbr. verzije");
    
    simpleLayoutAddSpaces(1);
    
    FormField datumRazStudijOdFF = new TextFormField("F.datumRazStudijOd", "Verzija vrijedi od", "", 7, this);
    addFormField(datumRazStudijOdFF, razStudijVerzija.datumRazStudijOd);
    
    FormField datumRazStudijDoFF = new TextFormField("F.datumRazStudijDo", "do", "", 7, this);
    addFormField(datumRazStudijDoFF, razStudijVerzija.datumRazStudijDo);
    // The end date cannot be entered on insert; afterInsertCheck writes it when the next version
    // is added, and beforeUpdate decides whether it can take focus.
    datumRazStudijDoFF.setInputEnabled(false);
    datumRazStudijDoFF.setUserDefinedReportLongName("Verzija vrijedi do");
    
    simpleLayoutAddNewline();
    
    List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
    // Only the first multilingual form field and wrapper field are placed here, relabelled and
    // made editable in input, update and query modes; both lists are read at the same index.
    FormField defaultLangFF = (FormField)ffieldsML.get(0);
    WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
    defaultLangFF.getPreLabel().setText("Naziv razine studija");
    addFormField(defaultLangFF, defaultLangWf);
    defaultLangFF.setInputEnabled(true);
    defaultLangFF.setUpdateEnabled(true);
    defaultLangFF.setQueryEnabled(true);
    
    simpleLayoutAddNewline();
    simpleLayoutAddSpaces(10);

    defaultLangFF.setUserDefinedReportLongName("Naziv razine studija");
    
    String[] valNacGenDugiNaz = new String[] {"1", "2", "3"}; 
    String[] valNacGenDugiNazText = new String[] {"razina pa vrsta studija", "vrsta pa razina studija", "samo razina studija"}; 
    // Stores "1", "2" or "3" with "2" preselected; the choice is bound to nacGenDugiNaz.
    FormField nacGenDugiNazFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacGenDugiNaz", "Način generiranja dugog naziva razine", "", 10, valNacGenDugiNaz, valNacGenDugiNazText, "2", true, this);
    addFormField(nacGenDugiNazFF, razStudijVerzija.nacGenDugiNaz);
    
    simpleLayoutAddNewline();
    
    FormField dugiNazRazStudijFF = new TextFormField("F.dugiNazRazStudij", "Dugi naziv razine studija", "", 31, this);
    addFormField(dugiNazRazStudijFF, razStudijVerzija.dugiNazRazStudij);

    simpleLayoutAddNewline();
    
    String[] valZavrsetak = new String[] {"D", "Z", "P", "V"};
    String[] valZavrsetakText = new String[] {"Diplomski", "Završni", "Doktorski", "Specijalistički"};
    FormField oznZavrsetakStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZavrsetakStudij", "Završetak razine studija", "", 15, valZavrsetak, valZavrsetakText, "D", false, this);
    addFormField(oznZavrsetakStudijFF, razStudijVerzija.oznZavrsetakStudij);

    simpleLayoutAddNewline();

    // Catalog combo showing code and name of vrDokum rows ordered by code, with the string "14,
    // 15, 23" passed to the helper; the chosen code is stored in sifVrDokum.
    ComboBoxFormField sifVrDokumFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifVrDokum", "Dokument o završetku", "", 27, 
    		razStudijVerzija.vrDokum.sifVrDokum, razStudijVerzija.vrDokum.nazVrDokum, false, true, 
    		new WrapperField[] {razStudijVerzija.vrDokum.sifVrDokum}, new String[] {"ASC"}, "14, 15, 23", this);
    
    addFormField(sifVrDokumFF, razStudijVerzija.sifVrDokum); 
    sifVrDokumFF.setDefaultToolTip("Šifra i naziv vrste dokumenta");
    
    simpleLayoutAddNewline();
    
    String[] valDN = new String[] {"D", "N"}; 
    String[] dispValDN = new String[] {"Da", "Ne"}; 
    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
    
    simpleLayoutAddSpaces(13);
    
    FormField ispisECTSFF;
    // GUI version 1 gets a plain Da/Ne combo; any other version gets the same values shown with
    // the yes and no icons.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      ispisECTSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisECTS", "Ispis ECTS bodova na završnim dokumentima", "", 3, valDN, dispValDN, "D", false, this);
    }
    else {
      ispisECTSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisECTS", "Ispis ECTS bodova na završnim dokumentima", "", 3, valDN, dispValDN, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
    }
    addFormField(ispisECTSFF, razStudijVerzija.ispisECTS);
  }

  /**
   * Presets the document type to 15, fetches the next version number into the wrapper, then copies
   * the wrapper to the form so that number is shown, and finally focuses the default-language
   * name.
   */
  public void beforeInsert() {
	setValue(getFormField("F.sifVrDokum"), 15);
	ponudiRbrVerzija();
	wrapperToForm();
	moveFocus(getFormField("F.nazML_0"));
  }
  
  public void beforeUpdate() {
	System.out.println("beforeUpdate");
	// The end date field can take focus only when the current row already has an end date.
	if (razStudijVerzija.datumRazStudijDo.isNull()) setFocusEnabled("F.datumRazStudijDo", false);
	else setFocusEnabled("F.datumRazStudijDo", true);
	
	moveFocus(getFormField("F.nazML_0"));
  }

  /**
   * Writes the highest existing rbrVerzija for the current level plus one straight into the
   * wrapper field; with versions 1 and 2 present it gives 3, and with none NVL turns the empty
   * maximum into 0, giving 1.
   */
  public void ponudiRbrVerzija() {
	try {
	  DbStatement.executeSelectIntoAndRelease("SELECT NVL(MAX(rbrVerzija), 0)+1 FROM razStudijVerzija " + 
			                                  " WHERE sifRazStudij = " + razStudijVerzija.sifRazStudij.getQuotedFormatted(), 
			                         new WrapperField[] {razStudijVerzija.rbrVerzija});
	} catch (SQLException e) {
	  // On failure the error is shown and rbrVerzija keeps whatever value it had.
	  setMessage(e);
	  return;
	}
  }
  
  /**
   * For a version above 1, asks the frame, which must be a RazStudijPovijestMDFrame, for the
   * previous version's end date; if the frame reports false, an error is shown and the check
   * returns false.
   */
  public boolean afterInsertCheck() {
	if (razStudijVerzija.rbrVerzija.getIntValue() > 1) {
	  if (((RazStudijPovijestMDFrame)frame).unesiDatumRazStudijDoPreth() == false) {
		MessageDialog.error("Potrebno je navesti do kada vrijedi prethodna verzija razine studija!");
		return false;
	  }
	  else {
		try {
		  // Closes only a previous version still open: for new version 3 it updates version 2 of
		  // the same level, and only if its datumRazStudijDo is null, setting it to the frame's
		  // getDatumRazStudijOdPreth value.
		  DbStatement.executeUpdateAndRelease("UPDATE razStudijVerzija SET datumRazStudijDo = " +
				                               ((RazStudijPovijestMDFrame)frame).getDatumRazStudijOdPreth().getQuotedFormatted() + 
				                               " WHERE sifRazStudij = " + razStudijVerzija.sifRazStudij.getQuotedFormatted() + 
				                               " AND rbrVerzija+1 = " + razStudijVerzija.rbrVerzija.getQuotedFormatted() +
				                               " AND datumRazStudijDo IS NULL");
		} catch (SQLException ex) {
		  setMessage(ex);
		  return false;
		}
	  }		
	}
	return true;
  }
  
  protected boolean afterDeletePreCommit() {
	try {
	  // Reopens the preceding version after a delete: deleting version 3 sets datumRazStudijDo of
	  // version 2 back to null; on failure the error is shown and false is returned.
	  DbStatement.executeUpdateAndRelease("UPDATE razStudijVerzija SET datumRazStudijDo = NULL WHERE sifRazStudij = " + razStudijVerzija.sifRazStudij.getQuotedFormatted() + " AND rbrVerzija+1 = " + razStudijVerzija.rbrVerzija.getQuotedFormatted());
	  return true;
	} catch (SQLException ex) {
	  setMessage(ex);
	  return false;
	}
  }

  /**
   * Refetches the razStudijKat form when the frame holds one, so it shows data changed here;
   * without that form nothing happens.
   */
  public void osvjeziDugiNazRazStudij() {
	if (frame.getForms().get("razStudijKat") != null) {
	  ((RazStudijKatForm)frame.getForm("razStudijKat")).refetch();
	}
	
  }

  public void afterUpdatePostCommit() {
	// Each post-commit hook refreshes the related form before running the inherited handling.
	osvjeziDugiNazRazStudij();
	super.afterUpdatePostCommit();
  }

  public void afterDeletePostCommit() {
	osvjeziDugiNazRazStudij();
	super.afterDeletePostCommit();
  }

  public void afterInsertPostCommit() {
	osvjeziDugiNazRazStudij();
	super.afterInsertPostCommit();
  }
  
}
