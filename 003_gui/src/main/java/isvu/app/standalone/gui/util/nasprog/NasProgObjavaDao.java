/*
 * Builds the tree of study programmes for one institution and academic year. getStudijeKorjene
 * reads the distinct root programme codes from nasProgSmjer, looks up each root's name in vSmjer,
 * and hands the root to getPodStudije. getPodStudije recursively collects the children whose
 * sifNadSmjer points at the parent. Each child list is attached to its parent with addPodStudiji
 * before the parent is added to the result, so callers get fully built subtrees. The values are
 * written into the SQL text with getQuotedFormatted.
 */
package isvu.app.standalone.gui.util.nasprog;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Dohvat studijskih programa.
 */
public class NasProgObjavaDao {
	
	public List<StudijData> getStudijeKorjene(IntegerField sifVU, SmallintField akGodina) throws SQLException {
		List<StudijData> studiji = new ArrayList<StudijData>();
		SmallintField sifSmjer = new SmallintField();
		CharField nazSmjer = new CharField();
		// The database function maps each programme row of that year to a root code, and UNIQUE
		// drops repeats, so a root shared by many programmes is returned only once.
		String sql = "SELECT UNIQUE getKorijenStudijZaSmjer (nasProgSmjer.sifVU, nasProgSmjer.sifSmjer) " +
				"  FROM nasProgSmjer  " +
				"  WHERE nasProgSmjer.sifVU = " + sifVU.getQuotedFormatted() +
				"    AND nasProgSmjer.akGodina = " + akGodina.getQuotedFormatted();
		
		DbPreparedStatement stmt = new DbPreparedStatement();
		stmt.prepareStatement(sql);
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(stmt, new WrapperField[]{sifSmjer});
		// The same sifSmjer and nazSmjer field objects are refilled on every fetch, so their
		// values are copied into a new StudijData inside the loop.
		while(cursor.fetchNext()) {
			sql = "SELECT INITCAP(TRIM(smjer.nazSmjer)) " +
				"  FROM vSmjer smjer " +
				"  WHERE smjer.sifSmjer = " + sifSmjer.getQuotedFormatted() + 
				"    AND smjer.sifVU = " + sifVU.getQuotedFormatted();
			// A one-row lookup whose result is written into nazSmjer for the current root code.
			DbPreparedStatement.executeSelectIntoAndRelease(sql, new WrapperField[]{nazSmjer});
			StudijData studijData = new StudijData(sifSmjer.getShort(), nazSmjer.getString());
			// The whole subtree is built before the root is added to the list.
			List<StudijData> podStudiji = getPodStudije(sifVU, akGodina, studijData);
			studijData.addPodStudiji(podStudiji);
			studiji.add(studijData);
		}
		
		return studiji;
	}

	/**
	 * Returns the direct children of root, each already holding its own subtree; a node with no
	 * matching rows ends the recursion with an empty list.
	 */
	private List<StudijData> getPodStudije(IntegerField sifVU, SmallintField akGodina, StudijData root) throws SQLException {
		List<StudijData> studiji = new ArrayList<StudijData>();
		SmallintField sifSmjer = new SmallintField();
		SmallintField sifNadSmjer = SmallintField.createSmallintField(root.getSifSmjer());
		CharField nazSmjer = new CharField();
		String sql = "SELECT smjer.sifSmjer, INITCAP(TRIM(smjer.nazSmjer)) " +
				"  FROM  vSmjer smjer  " +
				"  WHERE smjer.sifNadSmjer = " + sifNadSmjer.getQuotedFormatted() + 
				"    AND smjer.sifVU = " + sifVU.getQuotedFormatted() +
				"    AND smjer.sifTipSmjer = 1";
		DbPreparedStatement stmt = new DbPreparedStatement();
		stmt.prepareStatement(sql);
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(stmt, new WrapperField[]{sifSmjer, nazSmjer});
		while(cursor.fetchNext()) {
			StudijData studij = new StudijData(sifSmjer.getShort(), nazSmjer.getString());
			List<StudijData> podStudiji = getPodStudije(sifVU, akGodina, studij);
			studij.addPodStudiji(podStudiji);
			studiji.add(studij);
		}
		
		return studiji;
	}


}
