/*
 * Edits CPKarticaDnevnika records in a free-layout form. Besides its own columns, the form shows
 * person, application and action details from five related rows. The constructor creates the
 * wrapper, replaces its order with call time descending, binds the fields and calls addToForm.
 * getGuiVersion picks one of two layouts for the action and the resolved flag. beforeInsert fills
 * the call time and the receiving person from the current database session, and the form locks the
 * receiving-person field against editing.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.CPKarticaDnevnikaWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

public class CPKarticaDnevnikaForm extends FreeForm
{
	protected CPKarticaDnevnikaWrapper cPKarticaDnevnika;
	
	public CPKarticaDnevnikaForm(FormFrame frame)
	{
		this(frame,null);
	}
	
	public CPKarticaDnevnikaForm(FormFrame frame, String title) 
	{
		super(frame,title);
		
		setDefaultWrapper();
		// Applied after setDefaultWrapper, which sets the default ordering first. Records come
		// sorted by vrijemePoziva descending, so the newest call is first.
		wrapper.setOrderBy(new WrapperField[] {cPKarticaDnevnika.vrijemePoziva},new String[] {"DESC"});
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() 
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Each path separated by | names a related row reached from cPKarticaDnevnika. They match
		// the relations whose fields are bound below: _application, CPAkcija, osoba, osobaPrimio
		// and osobaZad.
		rwec.setAttachPattern("/cPKarticaDnevnika/_application|/cPKarticaDnevnika/CPAkcija|/cPKarticaDnevnika/osoba|/cPKarticaDnevnika/osobaPrimio|/cPKarticaDnevnika/osobaZad");
		setWrapper(cPKarticaDnevnika = new CPKarticaDnevnikaWrapper(rwec));
		cPKarticaDnevnika.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields()
	{
		FormField oznOsobaFF = new TextFormField ("F.oznOsoba","Osoba","",5,this);
		addFormField(oznOsobaFF,cPKarticaDnevnika.oznOsoba);
		FormField imeOsobaFF = new TextFormField ("F.imeOsoba","","",14,this);
		addFormField(imeOsobaFF,cPKarticaDnevnika.osoba.imeOsoba);
		FormField prezOsobaFF = new TextFormField ("F.prezOsoba","","",15,this);
		addFormField(prezOsobaFF,cPKarticaDnevnika.osoba.prezOsoba);
		simpleLayoutAddNewline();
		FormField sifKarticaFF = new TextFormField ("F.sifKartica","","",4,this);
		addFormField(sifKarticaFF,cPKarticaDnevnika.sifKartica,false);
		FormField appNameFF = new TextFormField ("F.appName","Aplikacija","",7,this);
		addFormField(appNameFF,cPKarticaDnevnika.appName);
		FormField appDescriptionFF = new TextFormField ("F.appDescription","","",15,this);
		addFormField(appDescriptionFF,cPKarticaDnevnika._application.appDescription);
		simpleLayoutAddNewline();
		// Version 1 shows the action as a code field plus a separate description field. Any other
		// version uses one catalog combo box filled from CPAkcija, showing opisAkcija, sorted by
		// sifAkcija ascending, with the chosen code stored in sifAkcija.
		if (GUIApplicationContext.getGuiVersion() == 1)
		{
			FormField sifAkcijaFF = new TextFormField ("F.sifAkcija","Akcija","",7,this);
			addFormField(sifAkcijaFF,cPKarticaDnevnika.sifAkcija);
			FormField CPAkcijaOpisAkcijaFF = new TextFormField ("F.CPAkcijaOpisAkcija","","",15,this);
			addFormField(CPAkcijaOpisAkcijaFF,cPKarticaDnevnika.CPAkcija.opisAkcija);
		}
		else
		{
			ComboBoxFormField sifAkcijaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
					"F.sifAkcija","Akcija","",20,
					cPKarticaDnevnika.CPAkcija.sifAkcija,cPKarticaDnevnika.CPAkcija.opisAkcija,
					false,
					true,
					new WrapperField[] {cPKarticaDnevnika.CPAkcija.sifAkcija},new String[] {"ASC"},
					null,
					this);
			addFormField(sifAkcijaFF,cPKarticaDnevnika.sifAkcija);
		}
		simpleLayoutAddNewline();
		FormField kratkiOpisFF = new TextFormField ("F.kratkiOpis","Kratki opis","",25,this);
		addFormField(kratkiOpisFF,cPKarticaDnevnika.kratkiOpis);
		simpleLayoutAddNewline();
		// The value component is cast to JTextArea so word wrapping can be enabled: long text
		// wraps at word boundaries instead of running past the visible width. The cast assumes
		// TextAreaFormField returns a JTextArea. The same setup repeats for the next two text
		// areas.
		FormField dugiOpisFF = new TextAreaFormField("F.dugiOpis","Dugi opis","",5,14,35,4,5,8,5,35,31,20,this) ;
		((JTextArea)dugiOpisFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)dugiOpisFF.getValueComponent()).setLineWrap(true);
		addFormField(dugiOpisFF,cPKarticaDnevnika.dugiOpis);
		simpleLayoutAddNewline(4);
		FormField napravljenoFF = new TextAreaFormField("F.napravljeno","Što je napravljeno","",9,14,35,4,9,4,7,35,31,20,this) ;
		((JTextArea)napravljenoFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)napravljenoFF.getValueComponent()).setLineWrap(true);
		addFormField(napravljenoFF,cPKarticaDnevnika.napravljeno);
		simpleLayoutAddNewline(4);
		FormField komentarFF = new TextAreaFormField("F.komentar","Komentar","",13,14,35,3,13,8,10,35,31,20,this) ;
		((JTextArea)komentarFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)komentarFF.getValueComponent()).setLineWrap(true);
		addFormField(komentarFF,cPKarticaDnevnika.komentar);
		simpleLayoutAddNewline(3);
		FormField oznOsobaPrimioFF = new TextFormField("F.oznOsobaPrimio","Primio poziv","",5,this);
		addFormField(oznOsobaPrimioFF,cPKarticaDnevnika.oznOsobaPrimio);
		// Both update and input are disabled because beforeInsert fills this value from the
		// database login of the current session, not from user input.
		oznOsobaPrimioFF.setUpdateEnabled(false);
		oznOsobaPrimioFF.setInputEnabled(false);
		FormField CPImePrimioFF = new TextFormField("F.CPImePrimio","","",14,this);
		addFormField(CPImePrimioFF,cPKarticaDnevnika.osobaPrimio.imeOsoba);
		FormField CPPrezPrimioFF = new TextFormField("F.CPPrezPrimio","","",15,this);
		addFormField(CPPrezPrimioFF,cPKarticaDnevnika.osobaPrimio.prezOsoba);
		simpleLayoutAddNewline();
		FormField oznZadZaRjesFF = new TextFormField("F.oznZadZaRjes","Zadužen za rješavanje","",5,this);
		addFormField(oznZadZaRjesFF,cPKarticaDnevnika.oznZadZaRjes);
		FormField osobaZadImeOsobaFF = new TextFormField("F.osobaZadImeOsoba","","",14,this);
		addFormField(osobaZadImeOsobaFF,cPKarticaDnevnika.osobaZad.imeOsoba);
		FormField osobaZadPrezOsobaFF = new TextFormField("F.osobaZadPrezOsoba","","",15,this);
		addFormField(osobaZadPrezOsobaFF,cPKarticaDnevnika.osobaZad.prezOsoba);
		simpleLayoutAddNewline();
		
		String values[] = {"D","N"};
		String displayValues[] = {"Da","Ne"};
		FormField riješenoFF;
		// Both branches offer the same D/N choice with N as the default, so a new entry starts as
		// unresolved. Only versions other than 1 add the accept and error icons, matched to D and
		// N by index.
		if (GUIApplicationContext.getGuiVersion() == 1)
			riješenoFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.riješeno", "Riješeno", "", 4, values, displayValues, "N", true, this);
		else
		{
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			riješenoFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.riješeno", "Riješeno", "", 4, values, displayValues, new Icon[] {yesIcon,noIcon}, "N", true,false, this);
		}
		addFormField(riješenoFF,cPKarticaDnevnika.riješeno);
		simpleLayoutAddSpaces(2);
		FormField vrijemePozivaFF = new TextFormField("F.vrijemePoziva","Vrijeme poziva","",12,this);
		addFormField(vrijemePozivaFF,cPKarticaDnevnika.vrijemePoziva);
	}
	
	/**
	 * Runs before a new record is inserted. It stamps vrijemePoziva with the current timestamp and
	 * fills oznOsobaPrimio with the person behind the session's database login.
	 */
	@Override
	protected void beforeInsert()
	{
		cPKarticaDnevnika.vrijemePoziva.setValue(TimestampField.getCurrent());

		// USER is the database login of the current session. The query therefore selects the osoba
		// row whose login_name equals that login and writes its oznOsoba into oznOsobaPrimio.
		String upit="SELECT osoba.oznOsoba"+
				" FROM osoba "+
				" WHERE osoba.login_name = USER ";
		try
		{
			DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[]{cPKarticaDnevnika.oznOsobaPrimio});
			cPKarticaDnevnika.checkRefInt(cPKarticaDnevnika.oznOsobaPrimio);
		}
		catch (SQLException e) {
			// A failed query is only reported through setMessage. The method goes on, so the
			// timestamp set above is kept and the form is still refreshed.
			setMessage(e);
		}
		
		// Called last so that the timestamp and the receiving person written to the wrapper appear
		// in the form fields before the user continues.
		wrapperToForm();
	}
	
}
