/*
 * Edits one university network record as a free form laid out in rows. The rows are code, mark and
 * active flag; name; mobility program code and name; and program type code and name. The last two
 * pairs are read through the programLL relation and its vrProgramLL relation. The active flag is a
 * combo box whose variant depends on the GUI version.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.MrezaUniWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class MrezaUniForm extends FreeForm {

  protected MrezaUniWrapper mrezaUni;

  /**
   * setDefaultWrapper runs first because setDefaultFormFields reads mrezaUni and its programLL
   * chain, which are null until the wrapper is built.
   */
  public MrezaUniForm(FormFrame parentFrame) {
    super(parentFrame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/mrezaUni//programLL/vrProgramLL");
    setWrapper(mrezaUni=new MrezaUniWrapper(rwec));
    mrezaUni.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    FormField sifMrezaUniFF = new TextFormField("F.sifMrezaUni","Šifra mreže sveučilišta","",3,this);
    addFormField(sifMrezaUniFF,mrezaUni.sifMrezaUni);

    FormField oznMrezaUniFF = new TextFormField("F.oznMrezaUni","Oznaka mreže sveučilišta","",8,this);
    addFormField(oznMrezaUniFF,mrezaUni.oznMrezaUni);

    // Stored and shown values pair by index: D is shown as Da and N as Ne. The icon array below
    // follows the same order.
    String[] valDaNe = {"D","N"};
    String[] displayDaNe = {"Da","Ne"};
    ImageIcon yesIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

    // Version 1 gets the overload without icons. Any other version gets the icon overload with one
    // extra boolean. Both default to N and write D or N into mrezaUni.aktivna.
    if ( GUIApplicationContext.getGuiVersion() == 1 ) {
      FormField aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
          "F.aktivna","Mreža sveučilišta aktivna","",2,
          valDaNe,displayDaNe,"N",false,this);
      addFormField(aktivnaFF,mrezaUni.aktivna);
    } else {
      FormField aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
          "F.aktivna","Mreža sveučilišta aktivna","",3,
          valDaNe,displayDaNe,new Icon[]{yesIcon,noIcon},"N",false,false,this);
      addFormField(aktivnaFF,mrezaUni.aktivna);
    }

    simpleLayoutAddNewline();

    FormField nazMrezaUniFF = new TextFormField("F.nazMrezaUni","Naziv mreže sveučilišta","",47,this);
    addFormField(nazMrezaUniFF,mrezaUni.nazMrezaUni);

    simpleLayoutAddNewline();

    FormField sifProgramLLFF = new TextFormField("F.sifProgramLL","Program mobilnosti","",5,this);
    addFormField(sifProgramLLFF,mrezaUni.sifProgramLL);

    FormField nazProgramLLFF = new TextFormField("F.nazProgramLL","","",41,this);
    addFormField(nazProgramLLFF,mrezaUni.programLL.nazProgramLL);

    // The on-screen label is empty, so this gives the field an explicit long name for reports.
    nazProgramLLFF.setUserDefinedReportLongName("Naziv programa mobilnosti");

    simpleLayoutAddNewline();

    simpleLayoutAddSpaces(13);

    FormField programLLSifVrProgramLLFF = new TextFormField("F.sifVrProgramLL","Vrsta programa","",5,this);
    addFormField(programLLSifVrProgramLLFF,mrezaUni.programLL.sifVrProgramLL);

    FormField nazVrProgramLLFF = new TextFormField("F.nazVrProgramLL","","",32,this);
    addFormField(nazVrProgramLLFF,mrezaUni.programLL.vrProgramLL.nazVrProgramLL);

    // As with the program name, the type name has an empty on-screen label, so its report name is
    // set explicitly.
    nazVrProgramLLFF.setUserDefinedReportLongName("Naziv vrste programa mobilnosti");

  }



}
