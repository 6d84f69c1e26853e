/*
 * A grid form for editing the names of one record from the form named "znanstvenoPodrucje" in
 * every language and case, staged through a session temp table. The constructor builds the grid
 * and then recreates the temp table. openMainCursor fills that table for the head record, using an
 * outer join against padezJezik so every language-case pair gets a row even when no name is
 * stored. afterUpdatePreCommit writes non-null names back to the real table, inserting or
 * updating, then deletes real rows with no matching temp row. openMainCursor stores the head-form
 * reference that the commit step reads, so it must run first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazZnanstvenoPodrucjeTempWrapper;
import isvu.db.wrapper.basic.NazZnanstvenoPodrucjeWrapper;
import isvu.db.wrapper.basic.ZnanstvenoPodrucjeWrapper;

import java.sql.SQLException;

public class NazZnanstvenoPodrucjeTempListaForm extends GridForm {

	protected NazZnanstvenoPodrucjeTempWrapper nazZnanstvenoPodrucjeTemp;
	/**
	 * Null until openMainCursor looks it up; afterUpdatePreCommit uses it to read the head
	 * record's key.
	 */
	protected ZnanstvenoPodrucjeForm znanstvenoPodrucjeGlavaForm;

	public NazZnanstvenoPodrucjeTempListaForm(FormFrame frame) {
		super( frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		// Runs last, after the grid is built, and drops any earlier copy of the temp table before
		// creating it again.
		initTempTable();
	}

	public void setDefaultWrapper() {
		// zadal proizvoljno redoslijed sortiranja
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/nazZnanstvenoPodrucjeTemp|/nazZnanstvenoPodrucjeTemp/padezJezik/jezik|/nazZnanstvenoPodrucjeTemp/padezJezik/padez");
		setWrapper(nazZnanstvenoPodrucjeTemp = new NazZnanstvenoPodrucjeTempWrapper(rwec));
		// This sort order (key, default-language flag, language rank, case) is the same as the
		// ORDER BY in openMainCursor.
		nazZnanstvenoPodrucjeTemp.setOrderBy(new WrapperField[] {
				nazZnanstvenoPodrucjeTemp.sifZnanstvenoPodrucje,
				nazZnanstvenoPodrucjeTemp.padezJezik.jezik.defJezik,
				nazZnanstvenoPodrucjeTemp.padezJezik.jezik.rbr,
				nazZnanstvenoPodrucjeTemp.oznPadez });
		setFetchFields(new Object[] {
				nazZnanstvenoPodrucjeTemp,
				nazZnanstvenoPodrucjeTemp.padezJezik.padez,
				nazZnanstvenoPodrucjeTemp.padezJezik.jezik.defJezik,
				nazZnanstvenoPodrucjeTemp.padezJezik.jezik.rbr });
	}

	public void setDefaultFormFields() {
		FormField sifZnanstvenoPodrucjeFF = new TextFormField(
				"F.sifZnanstvenoPodrucje", "Šifra znanstvenog područja", "",
				4, this);
		addFormField(sifZnanstvenoPodrucjeFF, nazZnanstvenoPodrucjeTemp.sifZnanstvenoPodrucje);		
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2,
				this);
		addFormField(oznJezikFF, nazZnanstvenoPodrucjeTemp.oznJezik);
		// Gives the column a fixed long name for reports, independent of the field label.
		oznJezikFF.setUserDefinedReportLongName("Jezik");
		FormField oznPadezFF = new TextFormField("F.oznPadez", "Padež", "", 2,
				this);
		addFormField(oznPadezFF, nazZnanstvenoPodrucjeTemp.oznPadez);
		oznPadezFF.setUserDefinedReportLongName("Padež");
		FormField nazPadezFF = new TextFormField("F.nazPadez",
				"Naziv padeža", "", 6, this);
		addFormField(nazPadezFF, nazZnanstvenoPodrucjeTemp.padezJezik.padez.nazPadez);
		FormField nazZnanstvenoPodrucjeFF = new TextFormField(
				"F.nazZnanstvenoPodrucje", "Naziv u padežu", "", 10, this);
		addFormField(nazZnanstvenoPodrucjeFF, nazZnanstvenoPodrucjeTemp.nazZnanstvenoPodrucje);
	}

	private void initTempTable() {
		try {
			// A failed drop is ignored, for example when the table does not exist yet, so that the
			// CREATE below can still run.
			DbStatement.executeUpdateAndRelease("DROP TABLE nazZnanstvenoPodrucjeTemp");
		} catch (SQLException e) {}
		try {
			// Column order here is sif, language, case, name. The positional INSERT…SELECT in
			// openMainCursor depends on it.
			DbStatement.executeUpdateAndRelease("" +
					"CREATE TEMP TABLE nazZnanstvenoPodrucjeTemp ( " +
					"  sifZnanstvenoPodrucje   INTEGER , " +
					"oznJezik                CHAR(2) , " +
					"oznPadez                CHAR(2) , " +
					"nazZnanstvenoPodrucje   NCHAR(255) " +
					") WITH NO LOG ");
		} catch (SQLException e) { setMessage(e);}
	}

	@Override
	protected void openMainCursor(Object[] intoObjects) throws SQLException
	{
		// The cast assumes the frame's form named "znanstvenoPodrucje" is a
		// ZnanstvenoPodrucjeForm; its wrapper supplies the current head record.
		znanstvenoPodrucjeGlavaForm = (ZnanstvenoPodrucjeForm)frame.getForm("znanstvenoPodrucje");
		ZnanstvenoPodrucjeWrapper znanstvenoPodrucjeWrapper =
			(ZnanstvenoPodrucjeWrapper)znanstvenoPodrucjeGlavaForm.getWrapper();
		 // Clearing first leaves the temp table holding rows for the current head record only.
		 DbStatement.executeUpdateAndRelease(
				 "DELETE FROM nazZnanstvenoPodrucjeTemp");
		 // With OUTER on nazZnanstvenoPodrucje, each padezJezik pair joined to the head key yields
		 // a row, with a null name if none is stored. The pair with case 'no' in the language
		 // returned by getDefaultJezik() is left out.
		 DbStatement.executeUpdateAndRelease(
				 "INSERT INTO nazZnanstvenoPodrucjeTemp " +
				 " SELECT znanstvenoPodrucje.sifZnanstvenoPodrucje , " +
				 "padezJezik.oznJezik , padezJezik.oznPadez , " +
				 "nazZnanstvenoPodrucje.nazZnanstvenoPodrucje" +
				 " FROM "+znanstvenoPodrucjeWrapper.getTableSelectName()+
				 " znanstvenoPodrucje, padezJezik, " +
				 "OUTER nazZnanstvenoPodrucje" +
				 " WHERE znanstvenoPodrucje.sifZnanstvenoPodrucje = " +
				 "nazZnanstvenoPodrucje.sifZnanstvenoPodrucje " +
				 " AND nazZnanstvenoPodrucje.oznJezik  = " +
				 "padezJezik.oznJezik " +
				 " AND nazZnanstvenoPodrucje.oznPadez  = " +
				 "padezJezik.oznPadez " +
				 " AND NOT (padezJezik.oznPadez='no' "+
				 " AND padezJezik.oznJezik = getDefaultJezik() ) " +
	  		    " AND znanstvenoPodrucje.sifZnanstvenoPodrucje = "+
	  		    znanstvenoPodrucjeWrapper.sifZnanstvenoPodrucje.getQuotedFormatted() );
		 // Joins the staged rows with padez and jezik so the grid can show the case name and sort
		 // by default-language flag and rank; the columns are read into inputWrapperFields.
		 dbcursor.openAndRelease("SELECT nazZnanstvenoPodrucjeTemp.* , " +
			  		" padez.*, jezik.defJezik, jezik.rbr  " +
			  		" FROM nazZnanstvenoPodrucjeTemp, padezJezik, padez, jezik " +
			  		" WHERE " +
			  		"nazZnanstvenoPodrucjeTemp.oznPadez = padezJezik.oznPadez " +
			  		"AND nazZnanstvenoPodrucjeTemp.oznJezik = padezJezik.oznJezik " +
			  		"AND " +
			  		" padezJezik.oznPadez = padez.oznPadez " +
			  		"AND padezJezik.oznJezik = jezik.oznJezik " +
			  		" ORDER BY nazZnanstvenoPodrucjeTemp.sifZnanstvenoPodrucje , jezik.defJezik , " +
			  		"jezik.rbr , nazZnanstvenoPodrucjeTemp.oznPadez", inputWrapperFields);
	}

	/**
	 * Returns false after showing the SQL error, which reports failure to the caller; true means
	 * all statements succeeded.
	 */
	@Override
	protected boolean afterUpdatePreCommit()
	{
		SmallintField cnt=new SmallintField();
		ZnanstvenoPodrucjeWrapper znanstvenoPodrucjeWrapper =
			(ZnanstvenoPodrucjeWrapper)znanstvenoPodrucjeGlavaForm.getWrapper();
		NazZnanstvenoPodrucjeWrapper nazZnanstvenoPodrucjeWrapper=new NazZnanstvenoPodrucjeWrapper();
		try
		{
		  // Rows with a null name are skipped, so no real row is written for them.
		  for(int i=0; i<getRowCount(); i++)
		  {
			// identificira novi red privremene tablice koji treba ubaciti u pravu tablice
		    if(!isValueNull(getFormField("F.nazZnanstvenoPodrucje"),i))
		    {
		      CharField oznJezikPom = new CharField();
		      oznJezikPom.setValue(getString(getFormField("F.oznJezik"),i));
		      CharField oznPadezPom = new CharField();
		      oznPadezPom.setValue(getString(getFormField("F.oznPadez"),i));
		      // treba utvrditi postoji li vec tog znanstvenog podrucja u padezu i jeziku
		      String upit = "SELECT COUNT(*) FROM "+nazZnanstvenoPodrucjeWrapper.getTable().
		      												getSelectName()+" WHERE " +
		      		    "sifZnanstvenoPodrucje = "+getIntValue(getFormField("F.sifZnanstvenoPodrucje"),i)+
		      		    " AND oznJezik = "+oznJezikPom.getQuotedFormattedForInsert()+" AND " +
		      		    "oznPadez = "+oznPadezPom.getQuotedFormattedForInsert();
			  // cnt is reused and overwritten on each row, so only the current row's count decides
			  // the branch.
			  DbStatement.executeSelectIntoAndRelease(upit,
			  		new WrapperField[] { cnt });
			  CharField nazZnanstvenoPodrucjePom = new CharField();
			  nazZnanstvenoPodrucjePom.setValue(getString(getFormField("F.nazZnanstvenoPodrucje"),i));
			  // ako vec postoji ovaj naziv , azuriraj ga u pravoj tablici
			  if( cnt.getIntValue() > 0 ) {
			    upit = "UPDATE "+nazZnanstvenoPodrucjeWrapper.getTable().getUpdateName()+" SET nazZnanstvenoPodrucje = ";
			    upit += nazZnanstvenoPodrucjePom.getQuotedFormattedForInsert();
				upit = upit + " WHERE sifZnanstvenoPodrucje = "+
				            getIntValue(getFormField("F.sifZnanstvenoPodrucje"),i)+" AND oznJezik = "+oznJezikPom.getQuotedFormattedForInsert() +
					        " AND oznPadez = "+oznPadezPom.getQuotedFormattedForInsert();
			    DbStatement.executeUpdateAndRelease(upit);
			  } else { // u protivnom novi red treba umetnuti u pravu tablicu
				// The VALUES list is positional (key, language, case, name), so it must match the
				// real table's column order.
				upit = "INSERT INTO "+nazZnanstvenoPodrucjeWrapper.getTable().getInsertName()
				                  +" VALUES (   "+getIntValue(getFormField("F.sifZnanstvenoPodrucje"),i) +
				                  ", "+oznJezikPom.getQuotedFormattedForInsert()+" , "+oznPadezPom.getQuotedFormattedForInsert()+" ";
				   upit += ", " + nazZnanstvenoPodrucjePom.getQuotedFormattedForInsert();
				   upit = upit+")";
				DbStatement.executeUpdateAndRelease(upit);
			  }
		    }
		  }
		  // brisi one izvorne retke koji nisu vise u privremenoj tablci
		  String nazZnanstvenoPodrucjeTableDeleteName =
		  		nazZnanstvenoPodrucjeWrapper.getTable().getDeleteName();
		  // Deletes real rows for the head key, except the default-language 'no' pair, unless the
		  // temp table holds a row with the same key, language, case and name. A real row
		  // therefore survives only when its name matches the staged one exactly.
		  DbStatement.executeUpdateAndRelease("DELETE FROM "+nazZnanstvenoPodrucjeTableDeleteName+
		  		" WHERE sifZnanstvenoPodrucje = "+
		  		znanstvenoPodrucjeWrapper.sifZnanstvenoPodrucje.getQuotedFormatted()+
		            "   AND NOT ( "+nazZnanstvenoPodrucjeTableDeleteName+".oznPadez='no'  " +
		            "AND "+nazZnanstvenoPodrucjeTableDeleteName+".oznJezik = getDefaultJezik() ) "+
		            "   AND NOT EXISTS "+
	  		  "(SELECT *   FROM nazZnanstvenoPodrucjeTemp  WHERE sifZnanstvenoPodrucje = "+nazZnanstvenoPodrucjeTableDeleteName+
	  		          ".sifZnanstvenoPodrucje    AND oznJezik = "+nazZnanstvenoPodrucjeTableDeleteName+
	  		          ".oznJezik    AND oznPadez = "+nazZnanstvenoPodrucjeTableDeleteName+
	  		                    ".oznPadez    AND nazZnanstvenoPodrucje = "+nazZnanstvenoPodrucjeTableDeleteName+".nazZnanstvenoPodrucje)");
	    } catch(SQLException e) {setMessage(e); 
	    	return false;
	    	}
		return true;
	}

	@Override
	protected boolean isActionPermittedMD(String action)
	{
		// Matching is by exact label text, so renaming either action label would stop it being
		// blocked; all other actions defer to the parent form.
		if(action.equals("Unesi (F8)")||action.equals("Obriši (F3)"))
			return false;
		return super.isActionPermittedMD(action);
	}

}
