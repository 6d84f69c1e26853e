/*
 * Shows izvodjenjeProgramaCZU rows in a grid, each with its attached izvodjenjeProgramaCZUGlava
 * row, and fills in the next run number when a new row is inserted. The constructor creates the
 * wrapper first and only then binds the form fields, because every field binds to one of that
 * wrapper's columns. If beforeInsertRow finds rbrIzvodjenja empty, getMaxRbr looks up the highest
 * number already used for the same sifVU, sifSmjer and akGodina. The form then gets that number
 * plus one.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasplan.IzvodjenjeProgramaCZUWrapper;

import java.sql.SQLException;

public class IzvodjenjeProgramaCZUListaForm extends GridForm {
	protected IzvodjenjeProgramaCZUWrapper izvodjenjeProgramaCZU;
	
	public IzvodjenjeProgramaCZUListaForm(FormFrame frame, String title) {
		super(frame,title);		
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
		// The check-area tree is built first, so the Glava node exists by the time the next line
		// disables it.
		checkAreaTreeInit();
		disableCheckAreaNode("/izvodjenjeProgramaCZU/izvodjenjeProgramaCZUGlava");
	}
	
	public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Pipe-separated paths in the wrapper tree: the root row and its Glava child are the rows
        // this wrapper attaches.
        rwec.setAttachPattern("/izvodjenjeProgramaCZU|/izvodjenjeProgramaCZU/izvodjenjeProgramaCZUGlava");
		setWrapper(izvodjenjeProgramaCZU=new IzvodjenjeProgramaCZUWrapper(rwec));
		izvodjenjeProgramaCZU.setDefaultOrderBy();
		setFetchFields(new Object[]{izvodjenjeProgramaCZU,
				izvodjenjeProgramaCZU.izvodjenjeProgramaCZUGlava
		});
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF;
		addFormField(sifVUFF=new TextFormField("F.sifVU","Visoko učilište","",5,this),
					 izvodjenjeProgramaCZU.sifVU,false,true);
		FormField sifSmjerFF;
		addFormField(sifSmjerFF=new TextFormField("F.sifSmjer","Smjer","",5,this),
				 	 izvodjenjeProgramaCZU.sifSmjer,false,true);
		FormField akGodinaFF;
		addFormField(akGodinaFF=new TextFormField("F.akGodina","Akademska godina","",5,this),
				 	 izvodjenjeProgramaCZU.akGodina,false,true);
		FormField rbrIzvodjenjeFF;
		addFormField(rbrIzvodjenjeFF=new TextFormField("F.rbrIzvodjenje","Redni broj izvođenja u ak. godini","",11,this),
					 izvodjenjeProgramaCZU.rbrIzvodjenja);
		FormField datumOdFF;
		addFormField(datumOdFF=new TextFormField("F.datumOd","Datum od","",11,this),
					 izvodjenjeProgramaCZU.datumOd);
		FormField datumDoFF;
		addFormField(datumDoFF=new TextFormField("F.datumDo","Datum do","",11,this),
					 izvodjenjeProgramaCZU.datumDo);
	}
	
	@Override
	public void beforeInsertRow() {
		if (izvodjenjeProgramaCZU.rbrIzvodjenja.isNull()) {
			// Example: if runs 1 to 3 already exist for this sifVU, sifSmjer and akGodina, the
			// field gets 4.
			setValue(getFormField("F.rbrIzvodjenje"),getMaxRbr()+1);
			wrapperToForm();
			moveFocus(getFormField("F.rbrIzvodjenje"));
		}
	}
	
	private int getMaxRbr() {
		int rtn;
		SmallintField maxRbr=new SmallintField();
		maxRbr.setNull();
		try {
			String upit = "SELECT MAX (rbrIzvodjenja) FROM izvodjenjeProgramaCZU "+
			 " WHERE "+
			 " sifVU = "+izvodjenjeProgramaCZU.sifVU.getIntValue()+
			 " AND sifSmjer = "+izvodjenjeProgramaCZU.sifSmjer.getIntValue()+
			 " AND akgodina = "+izvodjenjeProgramaCZU.akGodina.getIntValue();
			DbStatement.executeSelectIntoAndRelease(upit,
					new WrapperField[]{maxRbr});
		} catch (SQLException e) {
			setMessage(e.getMessage());
		}
		// MAX over no matching rows returns NULL, and a failed query leaves the field null as
		// well. Both cases count as 0, so the first run number becomes 1.
		if (maxRbr.isNull())
			maxRbr.setValue(0);
		rtn = maxRbr.getIntValue();
		return rtn;
	}
	
}
