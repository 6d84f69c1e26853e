/*
 * Builds a free-layout edit form for the title of one thesis topic in one language. The wrapper
 * attaches the language and the topic and orders rows by the language's rbr field. The key fields
 * and the language code and name come first, followed by a newline. The title and the description
 * are then multi-line text areas set to wrap.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.DiplTemaNaslovWrapper;

import javax.swing.JTextArea;

public class DiplTemaNaslovForm extends FreeForm {

	protected DiplTemaNaslovWrapper diplTemaNaslov;
	
	public DiplTemaNaslovForm(FormFrame frame) {
      super(frame);
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
	}

	public void setDefaultWrapper() {
	  RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
      rwec.setAttachPattern("/diplTemaNaslov/jezik|/diplTemaNaslov/diplTema");
      setWrapper(diplTemaNaslov=new DiplTemaNaslovWrapper(rwec));
	  // Only one sort field is given, with no direction array, unlike the two-array setOrderBy
	  // call in the topic list.
	  diplTemaNaslov.setOrderBy(
			  new WrapperField[]{diplTemaNaslov.jezik.rbr}
		  );
	}

	public void setDefaultFormFields() {
		FormField sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "", 4,this);
		// The three topic key fields use the three-argument overload with false. The language code
		// and every later field use the two-argument form.
		addFormField(sifVUFF,diplTemaNaslov.sifVU,false);
		FormField oznOsobaFF=new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5,this);
		addFormField(oznOsobaFF,diplTemaNaslov.oznOsoba,false);
		FormField rbrTemaFF=new TextFormField("F.rbrTema", "Rbr. teme", "", 2, this);
		addFormField(rbrTemaFF,diplTemaNaslov.rbrTema,false);
		FormField oznJezikFF=new TextFormField("F.oznJezik", "Oznaka jezika", "", 2, this);
		addFormField(oznJezikFF, diplTemaNaslov.oznJezik);
		FormField jezikNazJezikFF=new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 27, this);
		addFormField(jezikNazJezikFF,diplTemaNaslov.jezik.nazJezik);
		simpleLayoutAddNewline();
		// setWrapStyleWord only takes effect while setLineWrap is true; together they make long
		// text wrap at word boundaries. The casts assume getValueComponent returns a JTextArea and
		// throw ClassCastException otherwise.
		TextAreaFormField naslovTemaFF=new TextAreaFormField("F.naslovTema", "Naslov teme", "", 0, 0, 37, 2, 0, 0, 0, 0, 31, 21, this);
		((JTextArea)naslovTemaFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)naslovTemaFF.getValueComponent()).setLineWrap(true);
		addFormField(naslovTemaFF,diplTemaNaslov.naslovTema);
		simpleLayoutAddNewline(2);
		// The description area repeats the same wrap settings as the title above.
		FormField opisTemaFF=new TextAreaFormField("F.opisTema", "Opis teme", "", 0, 0, 37, 4, 0, 0, 0, 0, 31, 20, this);
		((JTextArea)opisTemaFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)opisTemaFF.getValueComponent()).setLineWrap(true);
		addFormField(opisTemaFF,diplTemaNaslov.opisTema);
		simpleLayoutAddNewline(2);
	}

}
