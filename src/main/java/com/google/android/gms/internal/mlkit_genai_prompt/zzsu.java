/*
 * Collects the Firebase encoder mappings for this package: configure hands EncoderConfig 231
 * pairs, each tying a value class to the shared static field a of one ObjectEncoder. zzsu holds no
 * state beyond its own singleton, so calling configure again issues the same 231 calls on whatever
 * config it receives. Reading an encoder's a field initializes that encoder class, which runs its
 * static descriptor block. The first configure call is therefore where those blocks run if nothing
 * touched the encoders earlier.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

public final class zzsu implements Configurator {
    /**
     * Typed as the Configurator interface, so code reading this field can call only configure;
     * with the constructor private, it is the one instance the class makes.
     */
    public static final Configurator a = new zzsu();

    private zzsu() {
    }

    /**
     * Registration is a flat sequence with no branching or checks. Every line passes a class
     * literal and an encoder singleton, so the set of mappings is fixed at compile time. The calls
     * are not grouped by name, and a class added here must be paired with the encoder written for
     * that class.
     */
    @Override
    public final void configure(EncoderConfig encoderConfig) {
        // The first six lines show that encoder names do not track class names: zzvc maps to zznw
        // while zzva maps to zznv and zzvb to zznx, so check each pairing on its own line.
        encoderConfig.registerEncoder(zzuy.class, zznt.a);
        encoderConfig.registerEncoder(zzzy.class, zzsk.a);
        encoderConfig.registerEncoder(zzuz.class, zznu.a);
        encoderConfig.registerEncoder(zzvc.class, zznw.a);
        encoderConfig.registerEncoder(zzva.class, zznv.a);
        encoderConfig.registerEncoder(zzvb.class, zznx.a);
        // zzto goes to zzmj and zztn to zzmi; below, zztm goes to zzmh and zztl to zzmg, a run
        // where classes and encoders step down together.
        encoderConfig.registerEncoder(zzto.class, zzmj.a);
        encoderConfig.registerEncoder(zztn.class, zzmi.a);
        encoderConfig.registerEncoder(zzuk.class, zzni.a);
        encoderConfig.registerEncoder(zzxy.class, zzqv.a);
        encoderConfig.registerEncoder(zztm.class, zzmh.a);
        encoderConfig.registerEncoder(zztl.class, zzmg.a);
        encoderConfig.registerEncoder(zzwi.class, zzpf.a);
        encoderConfig.registerEncoder(zzaas.class, zznb.a);
        encoderConfig.registerEncoder(zzug.class, zzne.a);
        encoderConfig.registerEncoder(zzue.class, zzna.a);
        encoderConfig.registerEncoder(zzwj.class, zzpg.a);
        encoderConfig.registerEncoder(zzxv.class, zzqs.a);
        encoderConfig.registerEncoder(zzxw.class, zzqt.a);
        encoderConfig.registerEncoder(zzxu.class, zzqr.a);
        encoderConfig.registerEncoder(zzvg.class, zzod.a);
        // zzaar is paired with zzlq, while zzaas above uses zznb; this is another case where
        // neighbouring class names point at unrelated encoder names.
        encoderConfig.registerEncoder(zzaar.class, zzlq.a);
        encoderConfig.registerEncoder(zzvh.class, zzoe.a);
        encoderConfig.registerEncoder(zzwr.class, zzpo.a);
        encoderConfig.registerEncoder(zzwu.class, zzpr.a);
        encoderConfig.registerEncoder(zzwt.class, zzpq.a);
        encoderConfig.registerEncoder(zzws.class, zzpp.a);
        encoderConfig.registerEncoder(zzxd.class, zzqa.a);
        encoderConfig.registerEncoder(zzxe.class, zzqb.a);
        encoderConfig.registerEncoder(zzxg.class, zzqd.a);
        encoderConfig.registerEncoder(zzxf.class, zzqc.a);
        encoderConfig.registerEncoder(zzvf.class, zzoc.a);
        encoderConfig.registerEncoder(zzxh.class, zzqe.a);
        encoderConfig.registerEncoder(zzxi.class, zzqf.a);
        encoderConfig.registerEncoder(zzxj.class, zzqg.a);
        encoderConfig.registerEncoder(zzxk.class, zzqh.a);
        // zzxo maps to zzqk and zzxn to zzql, the reverse of what name order would suggest.
        // Swapping the two encoders would hand each class to an encoder that casts obj to the
        // other class, as zzsl through zzst do with their own types.
        encoderConfig.registerEncoder(zzxo.class, zzqk.a);
        encoderConfig.registerEncoder(zzxn.class, zzql.a);
        encoderConfig.registerEncoder(zzxc.class, zzpw.a);
        encoderConfig.registerEncoder(zzuo.class, zznn.a);
        encoderConfig.registerEncoder(zzxa.class, zzpy.a);
        encoderConfig.registerEncoder(zzwz.class, zzpx.a);
        encoderConfig.registerEncoder(zzxb.class, zzpz.a);
        encoderConfig.registerEncoder(zzxx.class, zzqu.a);
        // zzaae goes to zzsq, the encoder whose static block builds the sourceLanguage and
        // targetLanguage descriptors.
        encoderConfig.registerEncoder(zzaae.class, zzsq.a);
        // From zzta to zzth, the classes map to zzlv through zzmc. zzsx, zzsz, zztb, zztd, zztf
        // and zzth are final classes that declare no members, and their encoders zzls, zzlu, zzlw,
        // zzly, zzma and zzmc are registered in this run.
        encoderConfig.registerEncoder(zzta.class, zzlv.a);
        encoderConfig.registerEncoder(zzsy.class, zzlt.a);
        encoderConfig.registerEncoder(zzsx.class, zzls.a);
        encoderConfig.registerEncoder(zzsz.class, zzlu.a);
        encoderConfig.registerEncoder(zztc.class, zzlx.a);
        encoderConfig.registerEncoder(zztb.class, zzlw.a);
        encoderConfig.registerEncoder(zztd.class, zzly.a);
        encoderConfig.registerEncoder(zzte.class, zzlz.a);
        encoderConfig.registerEncoder(zztf.class, zzma.a);
        encoderConfig.registerEncoder(zztg.class, zzmb.a);
        encoderConfig.registerEncoder(zzth.class, zzmc.a);
        encoderConfig.registerEncoder(zzju.class, zzlm.a);
        encoderConfig.registerEncoder(zzjw.class, zzlo.a);
        encoderConfig.registerEncoder(zzjv.class, zzln.a);
        encoderConfig.registerEncoder(zzum.class, zznl.a);
        encoderConfig.registerEncoder(zztp.class, zzmk.a);
        // Through this block the zzi and zzj classes come in pairs where the later name takes the
        // earlier encoder. zzih goes to zzjy and zzig to zzjz, zzij to zzka and zzii to zzkb,
        // continuing the same way down to zzji and zzlb.
        encoderConfig.registerEncoder(zzih.class, zzjy.a);
        encoderConfig.registerEncoder(zzig.class, zzjz.a);
        encoderConfig.registerEncoder(zzuc.class, zzmy.a);
        encoderConfig.registerEncoder(zzij.class, zzka.a);
        encoderConfig.registerEncoder(zzii.class, zzkb.a);
        encoderConfig.registerEncoder(zziv.class, zzkm.a);
        encoderConfig.registerEncoder(zziu.class, zzkn.a);
        encoderConfig.registerEncoder(zzil.class, zzkc.a);
        encoderConfig.registerEncoder(zzik.class, zzkd.a);
        encoderConfig.registerEncoder(zzjb.class, zzks.a);
        encoderConfig.registerEncoder(zzja.class, zzkt.a);
        encoderConfig.registerEncoder(zzjf.class, zzkw.a);
        encoderConfig.registerEncoder(zzje.class, zzkx.a);
        encoderConfig.registerEncoder(zzjr.class, zzli.a);
        encoderConfig.registerEncoder(zzjq.class, zzlj.a);
        encoderConfig.registerEncoder(zzjh.class, zzky.a);
        encoderConfig.registerEncoder(zzjg.class, zzkz.a);
        encoderConfig.registerEncoder(zzjj.class, zzla.a);
        encoderConfig.registerEncoder(zzji.class, zzlb.a);
        // The zzaa classes from zzaaf to zzaan map to encoders scattered across zzml, zznc, zznj,
        // zzoa, zzob and zzqw to zzqz, so their encoder names give no hint of the class.
        encoderConfig.registerEncoder(zzaam.class, zzqy.a);
        encoderConfig.registerEncoder(zzaaf.class, zzml.a);
        encoderConfig.registerEncoder(zzaaj.class, zzob.a);
        encoderConfig.registerEncoder(zzaai.class, zzoa.a);
        encoderConfig.registerEncoder(zzaag.class, zznc.a);
        encoderConfig.registerEncoder(zzaal.class, zzqx.a);
        encoderConfig.registerEncoder(zzaak.class, zzqw.a);
        encoderConfig.registerEncoder(zzaan.class, zzqz.a);
        encoderConfig.registerEncoder(zzaah.class, zznj.a);
        // zzaaq goes to zzss (result, ok), zzaap to zzst (numSamples, errorCode, metricResults)
        // and zzaao to zzsr (metric, result). Note that zzaap and zzaaq run opposite to zzss and
        // zzst.
        encoderConfig.registerEncoder(zzaaq.class, zzss.a);
        encoderConfig.registerEncoder(zzaap.class, zzst.a);
        encoderConfig.registerEncoder(zzaao.class, zzsr.a);
        encoderConfig.registerEncoder(zzya.class, zzrb.a);
        encoderConfig.registerEncoder(zzul.class, zznk.a);
        encoderConfig.registerEncoder(zzup.class, zzno.a);
        encoderConfig.registerEncoder(zzsw.class, zzlr.a);
        encoderConfig.registerEncoder(zzuh.class, zznf.a);
        encoderConfig.registerEncoder(zzun.class, zznm.a);
        encoderConfig.registerEncoder(zzud.class, zzmz.a);
        encoderConfig.registerEncoder(zztr.class, zzmn.a);
        encoderConfig.registerEncoder(zzts.class, zzmo.a);
        encoderConfig.registerEncoder(zztq.class, zzmm.a);
        encoderConfig.registerEncoder(zztt.class, zzmp.a);
        encoderConfig.registerEncoder(zzwb.class, zzoy.a);
        // zzjt maps to zzll and zzjs to zzlk; here the later class takes the later encoder, unlike
        // the zzi and zzj pairs above.
        encoderConfig.registerEncoder(zzjt.class, zzll.a);
        encoderConfig.registerEncoder(zzjs.class, zzlk.a);
        encoderConfig.registerEncoder(zzve.class, zznz.a);
        encoderConfig.registerEncoder(zzvd.class, zzny.a);
        encoderConfig.registerEncoder(zzif.class, zzjx.a);
        // zzaab goes to zzsn, zzaad to zzsp and zzaac to zzso. All three encoders give language
        // tag 1, and zzsn and zzsp also describe errorCode.
        encoderConfig.registerEncoder(zzaab.class, zzsn.a);
        encoderConfig.registerEncoder(zzaad.class, zzsp.a);
        encoderConfig.registerEncoder(zzaac.class, zzso.a);
        // zzsv, a final class with no members, is served by zzlp; zztj, likewise memberless, is
        // served by zzme.
        encoderConfig.registerEncoder(zzsv.class, zzlp.a);
        encoderConfig.registerEncoder(zztk.class, zzmf.a);
        encoderConfig.registerEncoder(zztj.class, zzme.a);
        encoderConfig.registerEncoder(zzti.class, zzmd.a);
        encoderConfig.registerEncoder(zzwf.class, zzpc.a);
        encoderConfig.registerEncoder(zzwh.class, zzpe.a);
        encoderConfig.registerEncoder(zzwg.class, zzpd.a);
        encoderConfig.registerEncoder(zzit.class, zzkk.a);
        encoderConfig.registerEncoder(zzis.class, zzkl.a);
        encoderConfig.registerEncoder(zzwk.class, zzph.a);
        encoderConfig.registerEncoder(zzwn.class, zzpk.a);
        encoderConfig.registerEncoder(zzwl.class, zzpi.a);
        encoderConfig.registerEncoder(zzwm.class, zzpj.a);
        encoderConfig.registerEncoder(zzix.class, zzko.a);
        encoderConfig.registerEncoder(zziw.class, zzkp.a);
        // zzzz goes to zzsl (errorCode, textDetectionOptions) and zzaaa to zzsm (detectionType);
        // each encoder casts obj to exactly the class registered beside it.
        encoderConfig.registerEncoder(zzzn.class, zzsb.a);
        encoderConfig.registerEncoder(zzzm.class, zzsa.a);
        encoderConfig.registerEncoder(zzzz.class, zzsl.a);
        encoderConfig.registerEncoder(zzaaa.class, zzsm.a);
        encoderConfig.registerEncoder(zzwv.class, zzps.a);
        encoderConfig.registerEncoder(zzwy.class, zzpv.a);
        encoderConfig.registerEncoder(zzww.class, zzpt.a);
        encoderConfig.registerEncoder(zzwx.class, zzpu.a);
        encoderConfig.registerEncoder(zzuj.class, zznh.a);
        encoderConfig.registerEncoder(zzjd.class, zzku.a);
        encoderConfig.registerEncoder(zzjc.class, zzkv.a);
        encoderConfig.registerEncoder(zzui.class, zzng.a);
        encoderConfig.registerEncoder(zzuf.class, zznd.a);
        encoderConfig.registerEncoder(zzwo.class, zzpl.a);
        encoderConfig.registerEncoder(zzwq.class, zzpn.a);
        encoderConfig.registerEncoder(zzwp.class, zzpm.a);
        encoderConfig.registerEncoder(zziz.class, zzkq.a);
        encoderConfig.registerEncoder(zziy.class, zzkr.a);
        // From here the zzv and zzw classes come in threes with consecutive encoders: zzos to
        // zzou, zzop to zzor and zzov to zzox. Each trio is followed by a reversed zzi pair, such
        // as zzip to zzkg and zzio to zzkh.
        encoderConfig.registerEncoder(zzvv.class, zzos.a);
        encoderConfig.registerEncoder(zzvw.class, zzot.a);
        encoderConfig.registerEncoder(zzvx.class, zzou.a);
        encoderConfig.registerEncoder(zzip.class, zzkg.a);
        encoderConfig.registerEncoder(zzio.class, zzkh.a);
        encoderConfig.registerEncoder(zzvs.class, zzop.a);
        encoderConfig.registerEncoder(zzvt.class, zzoq.a);
        encoderConfig.registerEncoder(zzvu.class, zzor.a);
        encoderConfig.registerEncoder(zzin.class, zzke.a);
        encoderConfig.registerEncoder(zzim.class, zzkf.a);
        encoderConfig.registerEncoder(zzvy.class, zzov.a);
        encoderConfig.registerEncoder(zzvz.class, zzow.a);
        encoderConfig.registerEncoder(zzwa.class, zzox.a);
        encoderConfig.registerEncoder(zzir.class, zzki.a);
        encoderConfig.registerEncoder(zziq.class, zzkj.a);
        encoderConfig.registerEncoder(zzzk.class, zzrx.a);
        encoderConfig.registerEncoder(zzzj.class, zzry.a);
        encoderConfig.registerEncoder(zzuq.class, zznp.a);
        encoderConfig.registerEncoder(zzus.class, zznr.a);
        encoderConfig.registerEncoder(zzur.class, zznq.a);
        encoderConfig.registerEncoder(zzut.class, zzns.a);
        encoderConfig.registerEncoder(zzxp.class, zzqm.a);
        encoderConfig.registerEncoder(zzxq.class, zzqn.a);
        encoderConfig.registerEncoder(zzjn.class, zzle.a);
        encoderConfig.registerEncoder(zzjm.class, zzlf.a);
        encoderConfig.registerEncoder(zzzs.class, zzsg.a);
        encoderConfig.registerEncoder(zzxl.class, zzqi.a);
        encoderConfig.registerEncoder(zzxm.class, zzqj.a);
        encoderConfig.registerEncoder(zzjl.class, zzlc.a);
        encoderConfig.registerEncoder(zzjk.class, zzld.a);
        encoderConfig.registerEncoder(zzzl.class, zzrz.a);
        // zzvi through zzvr use zzof through zzoo, but zzvr takes zzog, which shifts zzvj through
        // zzvq one encoder later each.
        encoderConfig.registerEncoder(zzvr.class, zzog.a);
        encoderConfig.registerEncoder(zzvq.class, zzoo.a);
        encoderConfig.registerEncoder(zzvn.class, zzol.a);
        encoderConfig.registerEncoder(zzvm.class, zzok.a);
        encoderConfig.registerEncoder(zzvo.class, zzom.a);
        encoderConfig.registerEncoder(zzvp.class, zzon.a);
        encoderConfig.registerEncoder(zzvl.class, zzoj.a);
        encoderConfig.registerEncoder(zzvi.class, zzof.a);
        encoderConfig.registerEncoder(zzvk.class, zzoi.a);
        encoderConfig.registerEncoder(zzvj.class, zzoh.a);
        encoderConfig.registerEncoder(zzwd.class, zzpa.a);
        encoderConfig.registerEncoder(zzua.class, zzmw.a);
        encoderConfig.registerEncoder(zzwc.class, zzoz.a);
        encoderConfig.registerEncoder(zzwe.class, zzpb.a);
        encoderConfig.registerEncoder(zztz.class, zzmv.a);
        encoderConfig.registerEncoder(zzub.class, zzmx.a);
        encoderConfig.registerEncoder(zzxz.class, zzra.a);
        encoderConfig.registerEncoder(zzxr.class, zzqo.a);
        encoderConfig.registerEncoder(zzzv.class, zzsj.a);
        encoderConfig.registerEncoder(zzxt.class, zzqq.a);
        encoderConfig.registerEncoder(zzxs.class, zzqp.a);
        encoderConfig.registerEncoder(zzzt.class, zzsh.a);
        encoderConfig.registerEncoder(zzjp.class, zzlg.a);
        encoderConfig.registerEncoder(zzjo.class, zzlh.a);
        encoderConfig.registerEncoder(zzzu.class, zzsi.a);
        // The memberless classes zzty down to zztu map to zzmu down to zzmr, except that zztv
        // takes zzmq and zztu takes zzmr.
        encoderConfig.registerEncoder(zzty.class, zzmu.a);
        encoderConfig.registerEncoder(zztx.class, zzmt.a);
        encoderConfig.registerEncoder(zztw.class, zzms.a);
        encoderConfig.registerEncoder(zztv.class, zzmq.a);
        encoderConfig.registerEncoder(zztu.class, zzmr.a);
        // The remaining zzy and zzz classes map into the zzr and zzs encoders, again with no name
        // rule; zzyd and zzyg take zzrc and zzrd, while zzym takes zzrf and zzyq takes zzrg.
        encoderConfig.registerEncoder(zzzh.class, zzrv.a);
        encoderConfig.registerEncoder(zzzi.class, zzrw.a);
        encoderConfig.registerEncoder(zzyw.class, zzrk.a);
        encoderConfig.registerEncoder(zzza.class, zzro.a);
        encoderConfig.registerEncoder(zzyx.class, zzrl.a);
        encoderConfig.registerEncoder(zzze.class, zzrs.a);
        encoderConfig.registerEncoder(zzzb.class, zzrp.a);
        encoderConfig.registerEncoder(zzzg.class, zzru.a);
        encoderConfig.registerEncoder(zzzf.class, zzrt.a);
        encoderConfig.registerEncoder(zzyz.class, zzrn.a);
        encoderConfig.registerEncoder(zzyy.class, zzrm.a);
        encoderConfig.registerEncoder(zzzd.class, zzrr.a);
        encoderConfig.registerEncoder(zzzc.class, zzrq.a);
        encoderConfig.registerEncoder(zzyt.class, zzrj.a);
        encoderConfig.registerEncoder(zzys.class, zzri.a);
        encoderConfig.registerEncoder(zzyr.class, zzrh.a);
        encoderConfig.registerEncoder(zzyj.class, zzre.a);
        encoderConfig.registerEncoder(zzyq.class, zzrg.a);
        encoderConfig.registerEncoder(zzym.class, zzrf.a);
        encoderConfig.registerEncoder(zzyg.class, zzrd.a);
        encoderConfig.registerEncoder(zzyd.class, zzrc.a);
        encoderConfig.registerEncoder(zzzp.class, zzsd.a);
        encoderConfig.registerEncoder(zzzr.class, zzsf.a);
        encoderConfig.registerEncoder(zzzq.class, zzse.a);
        // configure returns after this line with nothing else done; zzsu adds no default or
        // fallback encoder.
        encoderConfig.registerEncoder(zzzo.class, zzsc.a);
    }
}
