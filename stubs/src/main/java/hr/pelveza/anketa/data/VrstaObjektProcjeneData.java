// Stand-in for hr.pelveza.anketa.data.VrstaObjektProcjeneData of the survey library hr.pelveza.anketa (outside code, not served):
// a code of the survey form (the kind of object an element assesses; 4 = a teacher).
package hr.pelveza.anketa.data;

public class VrstaObjektProcjeneData {
	private int sifVrObjektProcjenaData;

	public VrstaObjektProcjeneData(int sifVrObjektProcjenaData) {
		this.sifVrObjektProcjenaData = sifVrObjektProcjenaData;
	}

	public int getSifVrObjektProcjenaData() {
		return sifVrObjektProcjenaData;
	}
}
