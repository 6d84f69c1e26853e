/*
 * Edits message templates: a template code, a language chosen from the language catalog, a subject
 * line and a wrapped body text. The constructor builds the wrapper, then the fields bound to it,
 * then adds them to the layout, with each field on its own row.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.koordinator.TekstPredlozakPorukaWrapper;

import javax.swing.JTextArea;

public class TekstPredlozakPorukaForm extends FreeForm {

	protected TekstPredlozakPorukaWrapper tekstPredlozakPoruka;

  public TekstPredlozakPorukaForm(FormFrame ff) {
    this(ff,null);
  }

  public TekstPredlozakPorukaForm(FormFrame ff,String title) {
    super(ff,title);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(tekstPredlozakPoruka = new TekstPredlozakPorukaWrapper());
    tekstPredlozakPoruka.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    FormField sifPredlozakPorukaFF = new TextFormField
      ("F.sifPredlozakPoruka","Poruka","",3,this);
    addFormField(sifPredlozakPorukaFF,tekstPredlozakPoruka.sifPredlozakPoruka,false);
    simpleLayoutAddNewline();

    // The language combo shows codes, names and flags from the jezik catalog, with defJezik passed
    // alongside "ASC"; this catalog sets no default selection.
    ComboBoxFormField oznJezikFF =
    CatalogComboBoxFormFieldHelper.createComboBoxFormField
      ("F.oznJezik",
       "Jezik predlo\u0161ka",
       "",
       8,
       tekstPredlozakPoruka.jezik.oznJezik,
       tekstPredlozakPoruka.jezik.nazJezik,
       tekstPredlozakPoruka.jezik.zastava,
       false,false,
       new WrapperField[] {tekstPredlozakPoruka.jezik.defJezik},
       new String[] {"ASC"},
       null,
       this);
    // The chosen language code is stored in the template's own oznJezik.
    addFormField(oznJezikFF,tekstPredlozakPoruka.oznJezik,false);
    simpleLayoutAddNewline();

    FormField tekstSubjectFF = new TextFormField
      ("F.tekstSubject","Naslov poruke","",30,this);
    addFormField(tekstSubjectFF,tekstPredlozakPoruka.tekstSubject);
    simpleLayoutAddNewline();

    FormField tekstPredlozakPorukaFF = new TextAreaFormField
      ("F.tekstPredlozakPoruka",
       "Tekst",
       "",
       4,10,    // Position
       40,10,   // Size
       4,6,     // Label position in status
       4,30,    // Value position in status
       31,20,   // Value size in status
       this);
    ((JTextArea)tekstPredlozakPorukaFF.
     getValueComponent()).setWrapStyleWord(true);
    ((JTextArea)tekstPredlozakPorukaFF.
     getValueComponent()).setLineWrap(true);
    addFormField(tekstPredlozakPorukaFF,tekstPredlozakPoruka.tekstPredlozakPoruka);
    // Two line breaks leave space below the multi-line body.
    simpleLayoutAddNewline(2);
  }

}
