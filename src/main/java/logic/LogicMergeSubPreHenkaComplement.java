/*
 * Fills in the leading elements that each list after the first leaves out, by copying them from an
 * earlier list in the output. The lists are handled in order, and each one is changed in place
 * before it is appended. A stack of "index,henka" strings decides which earlier list each one
 * copies from.
 */
package logic;

import java.util.ArrayList;
import java.util.LinkedList;

public class LogicMergeSubPreHenkaComplement {

	public LinkedList<ArrayList<String>> main(
			LinkedList<ArrayList<String>> listInputKifuList) {
		LinkedList<ArrayList<String>> listOutputKifuList = new LinkedList<ArrayList<String>>();
		// Stack of "index,henka" pairs. The bottom entry "0,0" stops the popping loop for any
		// nowHenka of 0 or more.
		ArrayList<String> indexList = new ArrayList<String>();
		int loopCount = 0;
		int preHenka = 0;
		int nowIndex = 0;
		int nowHenka;
		int hokanKouhoHenka;
		int hokanKouhoIndex;
		int preIndex = 0;
		for (ArrayList<String> listInputKifu : listInputKifuList) {
			if (loopCount == 0) {
				listOutputKifuList.add(listInputKifu);
				indexList.add("0,0");
				loopCount += 1;
				continue;
			}
			// Reads the number between position 3 and the first "手" of the first element. That
			// number minus one elements get inserted.
			nowHenka = Integer.parseInt(listInputKifu.get(0).substring(3,listInputKifu.get(0).indexOf("手")));
			String indexAndHenka = indexList.get(indexList.size() -1);
			hokanKouhoIndex = Integer.parseInt(indexAndHenka.substring(0,indexAndHenka.indexOf(",")));
			hokanKouhoHenka = Integer.parseInt(indexAndHenka.substring(indexAndHenka.indexOf(",") + 1,indexAndHenka.length()));
			if(nowHenka > preHenka){
				//前手より変化が大きい
				nowIndex = listOutputKifuList.size() - 1;
				// Pushes the previous output list together with preHenka. For example, after 5
				// then 8, this pushes "1,5".
				if(!indexList.contains(nowIndex + "," + preHenka)){
					indexList.add(nowIndex + "," + preHenka);
				}
			}else if(hokanKouhoHenka > nowHenka) {
				//indexListの末尾に変化が今回より大きくなる可能性がある
				while(true){
					//インデックスの末尾を捨て、その変化より今回の変化のほうが小さくないかチェック
					indexList.remove(indexList.size() - 1);
					// Continuing that example, a later 3 pops "1,5" and reaches "0,0", so it
					// copies from list 0.
					indexAndHenka = indexList.get(indexList.size() -1);
					hokanKouhoIndex = Integer.parseInt(indexAndHenka.substring(0,indexAndHenka.indexOf(",")));
					hokanKouhoHenka = Integer.parseInt(indexAndHenka.substring(indexAndHenka.indexOf(",") + 1,indexAndHenka.length()));
					if(hokanKouhoHenka <= nowHenka){
						nowIndex = hokanKouhoIndex;
						break;
					}
				}
			}else {
				// The henka is not larger and the stack top is not larger, so the source list
				// stays the same as the previous step.
				nowIndex = preIndex;
			}
			ArrayList<String> hokanKifuList = listOutputKifuList.get(nowIndex);
			// List 0 is offset by one: its element i-1 fills slot i, while other lists copy the
			// same slot i.
			if(nowIndex == 0){
				for(int i = 1;i < nowHenka;i++){
					listInputKifu.add(i, hokanKifuList.get(i-1));
				}
			}else{
				for(int i = 1;i < nowHenka;i++){
					listInputKifu.add(i, hokanKifuList.get(i));
				}
			}
			listOutputKifuList.add(listInputKifu);
			preHenka = nowHenka;
			preIndex = nowIndex;
			loopCount += 1;
		}
		return listOutputKifuList;
	}

}
