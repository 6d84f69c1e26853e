package isvu.app.standalone.gui.util.ispit;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVUWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Klasa za pomoc pri dohvatu ocjena sa VU od strane podsustava ISPITI.
 * 
 */
public class OcjenaUtils {

	/**
	 * Filled by initialize() from the ocjena table, one entry per row, and then only read; lookups
	 * scan it linearly.
	 */
	List<Ocjena> ocjene = new ArrayList<Ocjena>();
	/**
	 * Maps a grade code to its counterpart code from ocjenaUOcjena; a repeated source code keeps
	 * only the last row read.
	 */
	HashMap<Short, Short> ocjenaUOcjena = new HashMap<Short, Short>();
	/**
	 * Grade type used by default at the institution, read from paramVU in initialize(); null until
	 * then.
	 */
	String oznVrstaOcjenaNaVU;
	
	/**
	 * Inicijalizacija.
	 * @throws SQLException
	 */
	public void initialize() throws SQLException {
		napuniOcjene();
		napuniOcjenaUOcjena();
		
		DbStatement dbStatement = new DbStatement();
		CharField oznVrstaOcjena = new CharField();
		ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
		dbStatement.executeSelectInto("SELECT oznVrstaOcjena FROM " + paramVUWrapper.getTableSelectName()
				+ " paramVU WHERE sifVU = " + Globals.temUstanova.sifOrgJed.getIntValue(), 
				new WrapperField[] { oznVrstaOcjena });
		
		oznVrstaOcjenaNaVU = oznVrstaOcjena.getFormatted();
	}
	
	private void napuniOcjene() throws SQLException {
		DbCursor dbCursor = new DbCursor();
		SmallintField sifOcjena = new SmallintField();
		CharField kratOcjena = new CharField();
		CharField oznVrstaOcjena = new CharField();
		CharField oznProlaz = new CharField();
		CharField opisnaOcjena = new CharField();
		DecimalField tezinaOcjena = new DecimalField();
		
		// The field array is bound by position to SELECT * columns, so the ocjena table column
		// order must match it.
		dbCursor.openAndRelease("SELECT * FROM ocjena", 
				new WrapperField[] { sifOcjena, kratOcjena, oznVrstaOcjena, 
									 oznProlaz, opisnaOcjena, tezinaOcjena });
		while(dbCursor.fetchNext()) {
			ocjene.add(new Ocjena(sifOcjena.getShortValue(), 
								  kratOcjena.getFormatted(), 
								  oznVrstaOcjena.getFormatted(), 
								  oznProlaz.getFormatted(), 
								  opisnaOcjena.getFormatted(), 
								  tezinaOcjena.getDoubleValue()));
		}
	}
	
	private void napuniOcjenaUOcjena() throws SQLException {
		DbCursor dbCursor = new DbCursor();
		SmallintField sifOcjenaIz = new SmallintField();
		SmallintField sifOcjenaU = new SmallintField();
		
		// SELECT * is bound by position: the first column is the source grade code, the second the
		// target.
		dbCursor.openAndRelease("SELECT * FROM ocjenaUOcjena", 
				new WrapperField[] { sifOcjenaIz, sifOcjenaU });
		while(dbCursor.fetchNext()) {
			ocjenaUOcjena.put(sifOcjenaIz.getShortValue(), sifOcjenaU.getShortValue());
		}
	}
	
	/**
	 * Vrati šifru ECTS ocjene za predanu ocjenu.
	 * @param kratOcjena zakljuèna ocjena koju je student dobio na ispitu s VU, u nekoj od vrsta ocjena
	 *          na kojoj VU defaultno provodi ocjenjivanje
	 * 
	 * @throws SQLException ako zakljuèena ocjena ne postoji u tablici ocjena
	 */
	public Short vratiECTSOcjenu(String kratOcjena) throws SQLException {
		// Null or empty input means no grade, so null is returned without a lookup or an
		// exception.
		if(kratOcjena == null || kratOcjena.isEmpty()) return null;
		
		// Potrazi trazenu ocjenu medu "defaultnim" ocjenama predanog VU
		Ocjena ocjena = getOcjena(kratOcjena, oznVrstaOcjenaNaVU);
		if(ocjena == null) {
			throw new SQLException("Ne postoji ocjena " + kratOcjena + 
					" koja se koristi na VU", "", -746);
		}

		// When the institution already grades in ECTS, the found grade code is returned unchanged.
		if(oznVrstaOcjenaNaVU.equals("ECTS")) return ocjena.sifOcjena;

		// Returns null when ocjenaUOcjena has no entry for this grade code.
		return ocjenaUOcjena.get(ocjena.sifOcjena);
	}
	
	/**
	 * Vrati oznaku prolaza za predanu ocjenu.
	 * @param kratOcjena zakljuèna ocjena koju je student dobio na ispitu s VU
	 * 
	 * @throws SQLException ako zakljuèena ocjena ne postoji u tablici ocjena
	 */
	public String getOznProlaz(String kratOcjena) throws SQLException {
		Ocjena ocjena = getOcjena(kratOcjena, oznVrstaOcjenaNaVU);
		if(ocjena == null) {
			throw new SQLException("Ne postoji ocjena " + kratOcjena + 
					" koja se koristi na VU", "", -746);
		}
		
		return ocjena.oznProlaz;
	}
	
	/**
	 * Provjeri postoji li ocjena u defaultnoj vrsti na predanom VU.
	 * @param kratOcjena oznaka zakljuène ocjene.
	 * 
	 * @throws SQLException ako zakljuèena ocjena ne postoji u tablici ocjena
	 */
	public void provjeraOcjenaNaVU(String kratOcjena) throws SQLException {
		Ocjena ocjena = getOcjena(kratOcjena, oznVrstaOcjenaNaVU);
		if(ocjena == null) {
			throw new SQLException("Ne postoji ocjena " + kratOcjena + 
					" koja se koristi na VU", "", -746);
		}
	}
	
	/**
	 * Both the short label and the grade type must match, since the same label can exist under
	 * several grade types.
	 */
	private Ocjena getOcjena(String kratOcjena, String oznVrstaOcjena) {
		for(Ocjena ocjena : ocjene) {
			if(ocjena.kratOcjena.equals(kratOcjena) &&
					ocjena.oznVrstaOcjena.equals(oznVrstaOcjena)) return ocjena;
		}
		
		return null;
	}
	
	private class Ocjena {
		short sifOcjena;
		String kratOcjena;
		String oznVrstaOcjena;
		String oznProlaz;
		String opisnaOcjena;
		double tezinaOcjena;
		
		private Ocjena(short sifOcjena, String kratOcjena, String oznVrstaOcjena, 
				String oznProlaz, String opisnaOcjena, double tezinaOcjena) {
			this.sifOcjena = sifOcjena;
			this.kratOcjena = kratOcjena;
			this.oznVrstaOcjena = oznVrstaOcjena;
			this.oznProlaz = oznProlaz;
			this.opisnaOcjena = opisnaOcjena;
			this.tezinaOcjena = tezinaOcjena;
		}
	}
}
