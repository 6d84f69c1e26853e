/*
 * Edits one rule that links an action code on one subject (predAkc) with a condition code on
 * another subject (predUvj). The constructor assigns the wrapper first, then builds the fields,
 * which dereference the predAkc and predUvj branches, then calls addToForm. The fields form two
 * mirrored blocks. Each block has a code combo, a subject code and a short name on one row, and
 * the subject name on the next.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.UvjetPredWrapper;

public class UvjetPredForm extends FreeForm {

  protected UvjetPredWrapper uvjetPred;

  public UvjetPredForm(FormFrame frame) {
    super(frame);
    
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Attaches both subject branches, because fields bind predAkc.kratPred, predAkc.nazPred,
    // predUvj.kratPred and predUvj.nazPred.
    rwec.setAttachPattern("/uvjetPred|/uvjetPred/predAkc|/uvjetPred/predUvj");
    setWrapper(uvjetPred = new UvjetPredWrapper(rwec));
    
    uvjetPred.setDefaultOrderBy();
    
  }

  public void setDefaultFormFields() {
    // Values and labels pair by position and must be the same length: a stored U shows as Upis and
    // P as Polaganje, and U is the default value.
    String[] valOznAkcija = {"U", "P"};
    String[] dispValOznAkcija = {"Upis", "Polaganje"};
    FormField oznAkcijaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznAkcija", "Akcija", "", 4,             
                              valOznAkcija, dispValOznAkcija, "U", false, this);
    addFormField(oznAkcijaFF, uvjetPred.oznAkcija);
    
    FormField sifPredAkcFF = new TextFormField("F.sifPredAkc", "Predmet", "", 6, this);
    addFormField(sifPredAkcFF, uvjetPred.sifPredAkc);
    sifPredAkcFF.setDefaultToolTip("Šifra");
    FormField predAkcKratPredFF = new TextFormField("F.predAkcKratPred", "", "", 8, this);
    addFormField(predAkcKratPredFF, uvjetPred.predAkc.kratPred);
    predAkcKratPredFF.setDefaultToolTip("Kratica");
    
    simpleLayoutAddNewline();
    FormField predAkcNazPredFF = new TextFormField("F.predAkcNazPred", "Naziv predmeta", "", 30, this);
    addFormField(predAkcNazPredFF, uvjetPred.predAkc.nazPred);
    simpleLayoutAddNewline();
    
    // Separates the action block from the condition block; the simpleLayoutAddNewline calls before
    // and after keep it on its own row.
    addGraphicLine(3, 10, 30);
    simpleLayoutAddNewline();
    // A three-way pairing by position: U is Upisan, O is Odslušan and P is Položen, with U as the
    // default.
    String[] valOznUvjet = {"U", "O", "P"};
    String[] dispValOznUvjet = {"Upisan", "Odslušan", "Položen"};
    FormField oznUvjetFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznUvjet", "Uvjet", "", 4,        
                              valOznUvjet, dispValOznUvjet, "U", false, this);
    addFormField(oznUvjetFF, uvjetPred.oznUvjet);
    
    FormField sifPredUvjFF = new TextFormField("F.sifPredUvj", "Predmet", "", 6, this);
    addFormField(sifPredUvjFF, uvjetPred.sifPredUvj);
    sifPredUvjFF.setDefaultToolTip("Šifra");
    FormField predUvjKratPredFF = new TextFormField("F.predUvjKratPred", "", "", 8, this);
    addFormField(predUvjKratPredFF, uvjetPred.predUvj.kratPred);
    predUvjKratPredFF.setDefaultToolTip("Kratica");
    
    simpleLayoutAddNewline();
    FormField predUvjNazPredFF = new TextFormField("F.predUvjNazPred", "Naziv predmeta", "", 30, this);
    addFormField(predUvjNazPredFF, uvjetPred.predUvj.nazPred);
    simpleLayoutAddNewline();
  }

}
