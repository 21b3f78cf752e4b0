package unnamed;

/**
 * The wires that the bitsliced block processors read and write in place: one int each, every bit
 * of which is its own lane of the circuit. Processors built on one CipherState share it.
 */
final class CipherState {
    // BitsliceTransform
    int x0, x1, x2, x3, x4, x5, x6, x7, x8, x9, x10, x11, x12, x13, x14, x15, x16, x17, x18, x19,
            x20, x22, x23, x25, x26, x27, x28, x29, x30, x31, x32, x33, x34, x35, x36, x37, x38,
            x39, x40, x41, x43, x45, x46, x47, x48, x49, x50, x51, x52, x53, x54, x55, x56, x57,
            x58, x59, x60, x61, x62, x63, x64, x65, x66, x67, x68, x69, x70, x71, x72, x73, x74,
            x75, x76, x77, x78, x79, x80, x81, x82, x85, x86, x87, x88, x89, x91, x92, x93, x94,
            x95, x96, x97, x98, x99, x100, x101, x102, x103, x104, x105, x106, x107, x108, x110,
            x111, x112, x113, x114, x115, x116, x118, x119, x120, x121, x122, x123, x124, x125,
            x126, x127, x128, x129, x130, x131, x132, x133, x134, x135, x136, x137, x138, x139,
            x140, x141, x142, x143, x144, x145, x146, x147, x149, x150, x151, x152, x153, x154,
            x155, x157, x158, x159, x160, x161, x162, x163, x164;
    // BitslicedPermutation and BitslicedRounds
    int w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19,
            w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36,
            w37, w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52, w53,
            w54, w55, w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70,
            w71, w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85, w86, w87,
            w88, w89, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102, w103,
            w104, w105, w106, w107, w108, w109, w110, w111, w112, w113, w114, w115, w116, w117,
            w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130, w131,
            w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145,
            w146, w147, w148, w149, w150, w151, w152, w153, w154, w155, w156, w157, w158, w159,
            w160, w161, w162, w163, w164, w165, w166, w168, w169, w170, w171, w172, w173, w175,
            w176, w177, w179, w180, w181, w182, w183, w184, w185, w186, w187, w188, w189, w190,
            w191, w192, w193, w194;
    // StateMixer
    int s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s13, s14, s15, s16, s17, s18, s19, s20,
            s21, s22, s23, s24, s25, s26, s27, s28, s29, s31, s32, s33, s34, s35, s36, s37, s38,
            s39, s40, s41, s42, s44, s45, s47, s48, s49, s50, s52, s53, s54, s56, s57, s58, s59,
            s60, s61, s62, s63, s64, s65, s66, s67, s68, s69, s70, s71, s72, s73, s74, s75, s76,
            s77, s78, s79, s80, s81, s82, s84, s85, s86, s87, s88, s89, s91, s92, s93, s94, s95,
            s96, s97, s98, s99, s100, s101, s102, s103, s104, s105, s106, s107, s108, s110, s111,
            s112, s113, s114, s115, s116, s117, s118, s119, s120, s121, s122, s123, s124, s125,
            s126, s127, s128, s129, s130, s131, s132, s133, s134, s135, s136, s137, s138, s139,
            s140, s141, s142, s143, s144, s145, s146, s147, s149, s150, s151, s152, s153, s154,
            s155, s157, s158, s159, s160, s161, s162, s163, s164;
    // RoundFunction
    int regA, regB, regC, regD, regE, regF, regG, regH, regI, regJ, regK, regL, regM, regN, regO,
            regP, regQ, regR, regS, regT, regU, regV, regW, regX, regY, regZ, regA2, regAA, regAB,
            regAC, regAD, regAE, regAF, regAH, regAI, regAJ, regAK, regAL, regAM, regAN, regAO,
            regAP, regAQ, regAR, regAS, regAT, regAU, regAV, regAW, regAX, regAY, regAZ, regAa,
            regAb, regAc, regAd, regAe, regAf, regAg, regAh, regAi, regAj, regAk, regAl, regAm,
            regAn, regAo, regAp, regAq, regAr, regAs, regAt, regAu, regAv, regAw, regAx, regAy,
            regAz, regB2, regBA, regBB, regBC, regBD, regBE, regBG, regBH, regBI, regBJ, regBK,
            regBL, regBM, regBN, regBO, regBP, regBQ, regBR, regBS, regBT, regBU, regBV, regBW,
            regBX, regBY, regBZ, regBa, regBb, regBc, regBd, regBe, regBf, regBg, regBh, regBi,
            regBj, regBk, regBl, regBm, regBn, regBo, regBp, regBq, regBr, regBs, regBu, regBv,
            regBw, regBx, regBy, regBz, regCA, regCB, regCC, regCD, regCE, regCF, regCG, regCa,
            regCb, regCc, regCd, regCe, regCf, regCg, regCh, regCi, regCj, regCk, regCl, regCm,
            regCn, regCo, regCp, regCq, regCr, regCs, regCt, regCu, regCv, regCw, regCx, regCy,
            regCz, regD2, regE2, regG2, regH2, regI2, regJ2, regK2, regL2, regM2, regN2, regO2,
            regP2, regQ2, regR2, regS2, regT2, regV2, regW2, regY2, regZ2;
}
