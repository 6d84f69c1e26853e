/*
 * Lists university network records in a grid with the same bound fields as the single-record form,
 * except that every column carries its own label and no line breaks are added. The wrapper also
 * declares fetch fields for itself, programLL and vrProgramLL, matching the relations that the
 * program and program type columns read through.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.MrezaUniWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class MrezaUniListaForm extends GridForm {

  protected MrezaUniWrapper mrezaUni;

  /**
   * Order matters: setDefaultFormFields dereferences mrezaUni, so the wrapper must be built first,
   * and addToForm comes only after all fields are registered.
   */
  public MrezaUniListaForm(FormFrame parentFrame) {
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
    // Each listed wrapper is one level of the programLL/vrProgramLL chain that the columns below
    // read.
    setFetchFields(new Object[]{mrezaUni,mrezaUni.programLL,mrezaUni.programLL.vrProgramLL});
  }

  public void setDefaultFormFields() {
    FormField sifMrezaUniFF = new TextFormField("F.sifMrezaUni","Šifra mreže sveučilišta","",2,this);
    addFormField(sifMrezaUniFF,mrezaUni.sifMrezaUni);

    FormField oznMrezaUniFF = new TextFormField("F.oznMrezaUni","Oznaka mreže sveučilišta","",5,this);
    addFormField(oznMrezaUniFF,mrezaUni.oznMrezaUni);

    FormField nazMrezaUniFF = new TextFormField("F.nazMrezaUni","Naziv mreže sveučilišta","",15,this);
    addFormField(nazMrezaUniFF,mrezaUni.nazMrezaUni);

    // Index i of the values and of the display texts belong together: D shows as Da and N as Ne.
    // The icons follow the same order.
    String[] valDaNe = {"D","N"};
    String[] displayDaNe = {"Da","Ne"};
    ImageIcon yesIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

    // Version 1 has no icons. Any other version shows yesIcon for D and noIcon for N. Both
    // variants default to N.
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

    FormField sifProgramLLFF = new TextFormField("F.sifProgramLL","Program mobilnosti","",5,this);
    addFormField(sifProgramLLFF,mrezaUni.sifProgramLL);

    // Unlike the free form, the grid columns get full labels here, so no separate report name is
    // set.
    FormField nazProgramLLFF = new TextFormField("F.nazProgramLL","Naziv programa mobilnosti","",41,this);
    addFormField(nazProgramLLFF,mrezaUni.programLL.nazProgramLL);

    FormField programLLSifVrProgramLLFF = new TextFormField("F.sifVrProgramLL","Šifra vrste programa","",5,this);
    addFormField(programLLSifVrProgramLLFF,mrezaUni.programLL.sifVrProgramLL);

    FormField nazVrProgramLLFF = new TextFormField("F.nazVrProgramLL","Naziv vrste programa","",41,this);
    addFormField(nazVrProgramLLFF,mrezaUni.programLL.vrProgramLL.nazVrProgramLL);

  }



}
