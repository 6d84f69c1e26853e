/*
 * A serializable node of the study-programme tree that holds a code, a name and a child list that
 * starts empty. getPodStudiji returns the live list, so additions made through either add method
 * are visible to any holder of it. toString supplies the tree label.
 */
package isvu.app.standalone.gui.util.nasprog;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class StudijData implements Serializable {
	
	
	private Short sifSmjer;
	private String nazivSmjer;
	private List<StudijData> podStudiji = new ArrayList<StudijData>();

	public StudijData(Short sifSmjer, String nazivSmjer) {
		this.sifSmjer = sifSmjer;
		this.nazivSmjer = nazivSmjer;
	}
	
	public Short getSifSmjer() {
		return sifSmjer;
	}
	public String getNazivSmjer() {
		return nazivSmjer;
	}
	
	public List<StudijData> getPodStudiji() {
		return podStudiji;
	}

	public void addPodStudij(StudijData studij) {
		podStudiji.add(studij);
	}

	public void addPodStudiji(List<StudijData> studiji) {
		podStudiji.addAll(studiji);
	}

	@Override
	public String toString() {
		// For name "Fizika" and code 1234 this gives "Fizika (1234)"; the # pattern prints the
		// number without grouping separators.
		return MessageFormat.format("{0} ({1,number,#})", nazivSmjer, sifSmjer);
	}
	
}
