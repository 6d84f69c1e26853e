/*
 * Builds a single-record form for ogranTermin rows: the rule key and the rule's description from
 * praviloRasp, the restriction number, day of week, start time and duration. The constructor
 * creates the wrapper before binding fields, because setDefaultFormFields reads ogranTermin and
 * its praviloRasp child, then calls addToForm last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OgranTerminWrapper;

public class OgranTerminForm extends FreeForm
{
	protected
	OgranTerminWrapper ogranTermin;

	public
	OgranTerminForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void
	setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern names the praviloRasp child, whose opisPravila column is bound below
		// alongside ogranTermin's own columns.
		rwec.setAttachPattern("/ogranTermin/praviloRasp");
		ogranTermin = new OgranTerminWrapper(rwec);
		setWrapper(ogranTermin);
		ogranTermin.setDefaultOrderBy();
	}

	public void
	setDefaultFormFields()
	{
		FormField sifPraviloFF = new TextFormField("F.sifPravilo", "Pravilo", "", 4, this);
		addFormField(sifPraviloFF, ogranTermin.sifPravilo);
		simpleLayoutAddNewline();

		// This is the only field here read through a child wrapper; the others are ogranTermin's
		// own columns.
		FormField praviloRaspOpisPravilaFF = new TextFormField("F.praviloRaspOpisPravila", "Opis pravila", "", 30, this);
		addFormField(praviloRaspOpisPravilaFF, ogranTermin.praviloRasp.opisPravila);
		simpleLayoutAddNewline();

		FormField rbrOgranTerminFF = new TextFormField("F.rbrOgranTermin", "Redni broj ograničenja", "", 2, this);
		addFormField(rbrOgranTerminFF, ogranTermin.rbrOgranTermin);
		simpleLayoutAddNewline();
		
		FormField rbrDanFF = new TextFormField("F.rbrDan", "Redni broj dana u tjednu", "", 1, this);
		addFormField(rbrDanFF, ogranTermin.rbrDan);
		simpleLayoutAddNewline();

		FormField vrijemeOdFF = new TextFormField("F.vrijemeOd", "Vrijeme rezervacije", "", 2, this);
		addFormField(vrijemeOdFF, ogranTermin.vrijemeOd);
		simpleLayoutAddNewline();

		FormField trajanjeFF = new TextFormField("F.trajanje", "Trajanje", "", 2, this);
		addFormField(trajanjeFF, ogranTermin.trajanje);
		simpleLayoutAddNewline();
	}
}
