// Stand-in for hr.pelveza.anketa.data.PodaciVrNastPitanjeAnketaData of the survey library hr.pelveza.anketa (outside code, not served):
// the kind of teaching and teacher that a question about a teacher asks about.
package hr.pelveza.anketa.data;

public class PodaciVrNastPitanjeAnketaData {
	private int sifPitanje;
	private VrstaNastaveIzvodjacPredmetData vrstaNastaveIzvodjacPredmetData;

	public PodaciVrNastPitanjeAnketaData() {
	}

	public int getSifPitanje() {
		return sifPitanje;
	}

	public void setSifPitanje(int sifPitanje) {
		this.sifPitanje = sifPitanje;
	}

	public VrstaNastaveIzvodjacPredmetData getVrstaNastaveIzvodjacPredmetData() {
		return vrstaNastaveIzvodjacPredmetData;
	}

	public void setVrstaNastaveIzvodjacPredmetData(VrstaNastaveIzvodjacPredmetData vrstaNastaveIzvodjacPredmetData) {
		this.vrstaNastaveIzvodjacPredmetData = vrstaNastaveIzvodjacPredmetData;
	}
}
